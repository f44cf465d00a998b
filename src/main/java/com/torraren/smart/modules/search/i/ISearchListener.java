package com.torraren.smart.modules.search.i;

/**
 * 搜索监听器
 */
public interface ISearchListener {
    /**
     * 编辑框发生改变
     *
     * @param input
     */
    void onEditChanged(String input);
}
