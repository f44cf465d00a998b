// Stand-in for com.mcxtzhang.indexlib (not served by any registry): a list row that may open a group with a header.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
