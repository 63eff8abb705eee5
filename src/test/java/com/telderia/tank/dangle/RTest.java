/*
 * Checks the generated R class by reflection: outside styleable, each id must have 0x7f as its top
 * byte, one type byte per nested class that no other class shares, and no duplicate; it also
 * checks one styleable index and runs the ResourceId example in a child JVM.
 */
package com.telderia.tank.dangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {

	@Test
	public void eachIdHasThePackageByteItsTypesByteAndNoTwin() throws Exception {
		Map<Integer, String> nameOfId = new HashMap<>();
		Map<Integer, String> typeOfByte = new HashMap<>();
		int types = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			// styleable holds int arrays such as line, so getInt would fail on those fields.
			if (type == R.styleable.class) {
				continue;
			}
			types++;
			Integer typeByte = null;
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				String name = type.getSimpleName() + "." + field.getName();
				assertEquals(name, 0x7f, id >>> 24);
				// For example, 0x7f0b0003 yields type byte 0x0b.
				int thisByte = (id >>> 16) & 0xff;
				if (typeByte == null) {
					typeByte = thisByte;
					// The first field fixes the class's type byte; put returns a name if another
					// class already claimed it.
					assertNull(name + " shares its type byte", typeOfByte.put(typeByte, type.getSimpleName()));
				}
				assertEquals(name + " has another type byte", (int) typeByte, thisByte);
				assertNull(name + " repeats an id", nameOfId.put(id, name));
			}
		}
		// Exact counts, so adding or removing a resource type or id changes them.
		assertEquals(11, types);
		assertEquals(1224, nameOfId.size());
	}

	@Test
	public void lineHoldsOrientationDashedAtItsIndex() {
		assertEquals(R.attr.orientation_dashed, R.styleable.line[R.styleable.line_orientation_dashed]);
	}

	@Test
	public void exampleFailsOnATypeWithNoName() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The trailing "layout" has no name after it, so args[i + 1] throws and the child exits
		// nonzero; paths resolve from the project root.
		Process run = new ProcessBuilder(java, "-cp", "target/classes", "examples/ResourceId.java", "string", "dcn_ok", "layout").start();
		assertNotEquals(0, run.waitFor());
	}
}
