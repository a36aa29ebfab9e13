package app.core;

public class StringLookup {
// String table resolved through ConsentInfos.decode
public static final String[] values = {
"",
"",
};

public static String lookup(long id) {
	return ConsentInfos.decode(id, values);
}

}
