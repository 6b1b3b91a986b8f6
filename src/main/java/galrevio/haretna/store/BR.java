/*
 * Defines a fixed table of 37 int identifiers numbered consecutively from 0 to 36, assigned in
 * alphabetical order of their names with _all first. The class holds no state or behavior beyond
 * these constants.
 */
package galrevio.haretna.store;

public class BR {
    /**
     * Every value appears exactly once, so each value maps back to a single name; for example, 19
     * is item and 36 is toolbarViewModel.
     */
    public static final int _all = 0;
    public static final int apvm = 1;
    public static final int asvm = 2;
    public static final int aupvm = 3;
    public static final int bvm = 4;
    public static final int civm = 5;
    public static final int coivm = 6;
    public static final int csivm = 7;
    public static final int cuvm = 8;
    public static final int cvm = 9;
    public static final int edvm = 10;
    public static final int eevm = 11;
    public static final int elmvm = 12;
    public static final int elvm = 13;
    public static final int emvm = 14;
    public static final int epvm = 15;
    public static final int iivm = 16;
    public static final int ioivm = 17;
    public static final int iovm = 18;
    public static final int item = 19;
    public static final int ivm = 20;
    public static final int loivm = 21;
    public static final int lovm = 22;
    public static final int lvm = 23;
    public static final int mvm = 24;
    public static final int npvm = 25;
    public static final int odvm = 26;
    public static final int pdvm = 27;
    public static final int pivm = 28;
    public static final int pvm = 29;
    public static final int reviewsVM = 30;
    public static final int rpivm = 31;
    public static final int rsvm = 32;
    public static final int ruvm = 33;
    public static final int slmvm = 34;
    public static final int stpvm = 35;
    public static final int toolbarViewModel = 36;
}
