// Prints the id of each named resource in R: run against the built classes,
// java -cp target/classes examples/ResourceId.java string dcn_ok layout dcn_login
public class ResourceId {

	public static void main(String[] args) throws Exception {
		// Arguments come in type/name pairs; an odd count makes args[i + 1] throw past the end.
		for (int i = 0; i < args.length; i += 2) {
			Class<?> type = Class.forName("com.telderia.tank.dangle.R$" + args[i]);
			int id = type.getField(args[i + 1]).getInt(null);
			System.out.printf("%s/%s = 0x%08x%n", args[i], args[i + 1], id);
		}
	}
}
