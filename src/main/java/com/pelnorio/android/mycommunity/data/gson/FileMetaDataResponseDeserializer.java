/*
 * Deserializes a file metadata reply through the base PlazaResponseDeserializer hooks. It supplies
 * a fresh FileMetaDataResponse, the key "fileMetaDataBean", and a parser that maps the result
 * element onto a FileMetaDataBean through the Gson context. GsonFactory registers it for
 * FileMetaDataResponse.class.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataBean;
import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.PlazaResponse;

final class FileMetaDataResponseDeserializer extends PlazaResponseDeserializer {

    @Override
    protected Object parseResult(JsonElement resultJson, JsonDeserializationContext context) {
        return deserializeFileMetaData(resultJson, context);
    }

    @Override
    protected PlazaResponse createResponse() {
        return createFileMetaDataResponse();
    }

    protected FileMetaDataBean deserializeFileMetaData(JsonElement resultJson, JsonDeserializationContext context) {
        // The context keeps the calling Gson's adapters, such as DateTypeAdapter for Calendar
        // values, in force for nested fields.
        return context.deserialize(resultJson, FileMetaDataBean.class);
    }

    protected FileMetaDataResponse createFileMetaDataResponse() {
        return new FileMetaDataResponse();
    }

    @Override
    protected String getResultKey() {
        return "fileMetaDataBean";
    }
}
