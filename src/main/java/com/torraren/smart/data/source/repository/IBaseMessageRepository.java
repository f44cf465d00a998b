/*
 * Method-less type shared by the message repositories and implemented by BaseMessageRepository.
 */
package com.torraren.smart.data.source.repository;

public interface IBaseMessageRepository {
}
