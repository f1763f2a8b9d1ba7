/*
 * Mutable holder for a captured image's path, name, stub flag and upload type. Setters store
 * values unchecked, fields start null or false, and only the path and the stub flag have getters.
 */
package com.app.OurCommunity.model;

public class ImageCapturingModel {

    private String imgPath;
    private String imgName;
    private boolean stub;
    private String uploadType;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public boolean isStub() {
        return stub;
    }

    public void setStub(boolean stub) {
        this.stub = stub;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }
}
