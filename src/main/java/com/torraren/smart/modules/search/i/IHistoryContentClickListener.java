/*
 * Single-method callback that passes one String to whoever implements it.
 */
package com.torraren.smart.modules.search.i;

public interface IHistoryContentClickListener {
    void onContentClick(String trim);
}
