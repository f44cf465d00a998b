// Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentation is not served by any registry): a
// fragment that may consume the back press that SupportActivity dispatches.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /** @return true if the fragment consumed the back press */
    boolean onBackPressedSupport();
}
