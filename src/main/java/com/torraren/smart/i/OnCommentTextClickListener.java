package com.torraren.smart.i;

/**
 * Both callbacks receive only the list position. The caller must look up the item itself.
 */
public interface OnCommentTextClickListener {
    /**click listener*/
    void onCommentTextClick(int position);

    /**long click listener*/
    void onCommentTextLongClick(int position);
}
