package com.torraren.smart.net.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torraren.smart.net.BaseResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Claims response types whose raw class is BaseResponse, and plain Object (the whole envelope as a
 * map), and reads them through APIGsonResponseBodyConverter (envelope check). Other types are left
 * to the converters registered after this one (plain Gson).
 */
public class APIGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private APIGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static APIGsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new APIGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(type) != BaseResponse.class && type != Object.class) {
            return null;
        }
        return new APIGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
