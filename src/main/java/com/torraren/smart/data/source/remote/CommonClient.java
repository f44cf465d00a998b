package com.torraren.smart.data.source.remote;

import com.torraren.smart.data.beans.QiNiuUploadBean;
import com.torraren.smart.net.BaseResponse;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Requests whose path is only known at run time (background tasks store it), and file upload.
 */
public interface CommonClient {

    /**
     * 后台任务 GET: params go into the query.
     */
    @GET
    Observable<BaseResponse<Object>> handleBackGroundTaskGet(@Url String path, @QueryMap Map<String, Object> params);

    /**
     * 后台任务 POST: params go into the form body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<Object>> handleBackGroundTaskPost(@Url String path, @FieldMap Map<String, Object> params);

    /**
     * 上传文件 (part name "file"); data is the stored file with its url.
     */
    @Multipart
    @POST("api/1/common/upload_file")
    Observable<BaseResponse<QiNiuUploadBean>> upLoadFile(@Part MultipartBody.Part file);
}
