package silver.compiler.modification.let_fix;

/** The attributes of silver:compiler:modification:let_fix: counts on its nonterminals, indices, and the setup of its equations. */
public final class Init {
	private Init() {
	}

	// Attributes on each nonterminal, over every package
	public static int count_syn__ON__silver_compiler_modification_let_fix_LetAssigns;
	public static int count_syn__ON__silver_compiler_modification_let_fix_AssignExpr;

	// Attribute and local indices
	public static int silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns;
	public static int silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr;

	/** Gives each attribute of this package its index; runs before any nonterminal class is loaded. */
	public static void setup() {
		silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns = count_syn__ON__silver_compiler_modification_let_fix_LetAssigns++;
		silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr = count_syn__ON__silver_compiler_modification_let_fix_AssignExpr++;
	}

	/** Names the attributes and installs the equations of this package's productions. */
	public static void init() {
		Pletp_c.initProductionAttributeDefinitions();
		PassignListSingle.initProductionAttributeDefinitions();
		PassignExpr.initProductionAttributeDefinitions();
	}
}
