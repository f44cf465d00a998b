/*
 * Contract for the system message screen. The View is a list view of MessageBean, the Presenter
 * adds reading and deleting by id plus readNotification, and the Repository returns an observable
 * list for an int id.
 */
package com.torraren.smart.modules.home.message.system;

import com.torraren.smart.data.beans.MessageBean;
import com.zhiyicx.baseproject.base.ITSListPresenter;
import com.zhiyicx.baseproject.base.ITSListView;

import java.util.List;

import rx.Observable;

public interface MessageSystemContract {

  interface View extends ITSListView<MessageBean, Presenter> {

  }

  interface Presenter extends ITSListPresenter<MessageBean> {
    void readMessage(int id);

    void readNotification();

    void deleteMessage(int id);
  }

  interface Repository {
    Observable<List<MessageBean>> getNotificationList(int id);

  }
}
