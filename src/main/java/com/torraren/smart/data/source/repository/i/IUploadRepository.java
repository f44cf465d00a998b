/*
 * Declares upload calls: two single-file overloads that emit an Integer in BaseJson, and a batch
 * task that reports progress to a listener.
 */
package com.torraren.smart.data.source.repository.i;

import com.torraren.smart.data.beans.UploadTaskParams;
import com.torraren.smart.data.beans.UploadTaskResult;
import com.zhiyicx.common.base.BaseJson;
import com.zhiyicx.common.net.listener.ProgressRequestBody;

import rx.Observable;

public interface IUploadRepository {
    Observable<BaseJson<Integer>> upLoadSingleFileV2(String path, String fileType, boolean delete, int compressLevel, int size);

    /**
     * Takes a width, a height and an array of compress levels, where the other overload takes one
     * level and one size.
     */
    Observable<BaseJson<Integer>> upLoadSingleFileV2(String path, String fileType, boolean delete, int width, int height,
                                                     int[] compressLevel);

    /**
     * 图片或文件批量上传
     *
     * @return Observable<UploadTaskResult>
     */
    Observable<UploadTaskResult> doUploadTask(UploadTaskParams params, ProgressRequestBody.ProgressRequestListener progressListener);
}
