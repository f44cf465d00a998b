package com.torraren.smart.modules.search.i;

/**
 * Callback run once a search has succeeded, passing the keyword that was searched.
 */
public interface ISearchSuccessListener {
    /**
     * 搜索珠成功之后回调
     *
     * @param keyword 关键字
     */
    void onSearchSuccess(String keyword);
}
