package b;

/**
 * Records which of the library's classes have run their static set-up: 0 is MIDlet, 1 is TextBox.
 */
public final class Static{
	private static final boolean[] registered=new boolean[2];
	public static void regClass(int i){
	registered[i]=true;}
}
