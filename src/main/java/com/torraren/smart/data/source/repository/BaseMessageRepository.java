/*
 * Root for message repositories; its injectable constructor lets subclasses such as
 * MessageConversationRepository pass a ServiceManager through super.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import javax.inject.Inject;

public class BaseMessageRepository implements IBaseMessageRepository {

    @Inject
    public BaseMessageRepository(ServiceManager serviceManager) {
    }
}
