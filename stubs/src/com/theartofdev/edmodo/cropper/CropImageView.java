/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView of Android-Image-Cropper (not served):
 * only the crop shape option the app passes to CropImage.activity(...). The stand-in has no crop
 * view; see CropImageActivity.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum CropShape {
        RECTANGLE
    }

    private CropImageView() {
    }
}
