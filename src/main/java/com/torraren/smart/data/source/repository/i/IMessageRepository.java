/*
 * Declares one Rx unread-notification check whose Observable carries no data.
 */
package com.torraren.smart.data.source.repository.i;

import rx.Observable;

public interface IMessageRepository {
    Observable<Void> checkUnreadNotification();
}
