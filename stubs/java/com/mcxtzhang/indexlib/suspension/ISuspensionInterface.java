/* Stand-in for the IndexBar library (com.mcxtzhang.indexlib): an item of a list grouped under titles. */
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {

    /** Whether the item takes part in the titles. */
    boolean isShowSuspension();

    /** The title of the item's group. */
    String getSuspensionTag();
}
