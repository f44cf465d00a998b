/*
 * Uploads a local file as multipart form data through CommonClient and unwraps the response data.
 * uploadFile defers building the request until subscription, so the file is read on the io
 * scheduler rather than on the caller's thread. The three interface methods for other upload flows
 * return an error observable with UnsupportedOperationException and do no work.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.beans.QiNiuUploadBean;
import com.torraren.smart.data.beans.UploadTaskParams;
import com.torraren.smart.data.beans.UploadTaskResult;
import com.torraren.smart.data.source.remote.CommonClient;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.i.IUploadRepository;
import com.torraren.smart.net.BaseResponse;
import com.zhiyicx.common.base.BaseJson;
import com.zhiyicx.common.net.listener.ProgressRequestBody;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * File upload to the backend (api/1/common/upload_file). Only uploadFile is used by this app.
 */
public class UpLoadRepository implements IUploadRepository {
    private CommonClient mCommonClient;

    @Inject
    public UpLoadRepository(ServiceManager serviceManager) {
        mCommonClient = serviceManager.getCommonClient();
    }

    /**
     * Uploads the file at localPath; emits the stored file with its net url.
     */
    public Observable<QiNiuUploadBean> uploadFile(String localPath) {
        // defer postpones creating the File and the request body until subscribe, so the io
        // scheduler applied below covers that work too.
        return Observable.defer(() -> {
            File file = new File(localPath);
            // The form field is named "file" and carries the file's own name; octet-stream sends
            // the bytes without declaring a specific media type.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            return mCommonClient.upLoadFile(part);
        })
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseJson<Integer>> upLoadSingleFileV2(String path, String fileType, boolean delete, int compressLevel, int size) {
        // Fails on subscription through onError instead of throwing at the call site.
        return Observable.error(new UnsupportedOperationException("upLoadSingleFileV2: use uploadFile"));
    }

    @Override
    public Observable<BaseJson<Integer>> upLoadSingleFileV2(String path, String fileType, boolean delete, int width, int height,
                                                            int[] compressLevel) {
        return Observable.error(new UnsupportedOperationException("upLoadSingleFileV2: use uploadFile"));
    }

    @Override
    public Observable<UploadTaskResult> doUploadTask(UploadTaskParams params, ProgressRequestBody.ProgressRequestListener progressListener) {
        // The progress listener is never called, because no request is made.
        return Observable.error(new UnsupportedOperationException("doUploadTask: use uploadFile"));
    }
}
