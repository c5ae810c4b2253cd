/*
 * Plugs fastjson into Retrofit for both directions of a call.
 */
package com.weltero.network.json

import com.alibaba.fastjson.JSON
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit 转换器：用 fastjson 把请求对象写成 JSON，把应答解析成接口声明的类型
 */
class FastJsonConverterFactory private constructor() : Converter.Factory() {

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

        /**
         * Each call returns a new factory; the constructor is private, so this is the only way to
         * get one.
         */
        fun create(): FastJsonConverterFactory = FastJsonConverterFactory()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use { JSON.parseObject<Any?>(it.string(), type) }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
        JSON.toJSONBytes(value).toRequestBody(MEDIA_TYPE)
    }
}
