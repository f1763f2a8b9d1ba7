/*
 * Declares no fields of its own and only nests Document, which holds one documentFile String.
 * Document is static, so Gson can build it without a Data instance.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    public static class Document {

        @SerializedName("documentFile")
        @Expose
        private String documentFile;

        public String getDocumentFile() {
            return documentFile;
        }
    }
}
