/*
 * Message-conversation repository for MessageConversationContract. It adds no members of its own
 * and only forwards the ServiceManager to BaseMessageRepository.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.modules.home.message.messagelist.MessageConversationContract;

import javax.inject.Inject;

public class MessageConversationRepository extends BaseMessageRepository implements MessageConversationContract.Repository {

    @Inject
    public MessageConversationRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
