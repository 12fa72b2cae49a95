/*
 * Opens AnnotationEditFragment for creating a new annotation or editing a given one, and starts
 * for a result with request code 1. The annotation travels as the Parcelable "arg_anno" extra and
 * is saved and restored under that key. A null value means create mode.
 */
package com.dralaro.peeqr.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.fragments.AnnotationEditFragment;
import com.dralaro.peeqr.fragments.BaseFragment;
import com.dralaro.peeqr.model.Annotation;

public class CreateAnnotationActivity extends MainActivity2 {
    public static final String TAG = "CreateAnnotationActivity";

    Annotation annotation;

    /**
     * With no annotation, onCreate gets null for "arg_anno" and shows the empty editor. Calling
     * startActivityForResult on the fragment sends the result to that fragment's onActivityResult.
     */
    public static void start(BaseFragment fragment) {
        Intent intent = new Intent(fragment.getHostActivity(), CreateAnnotationActivity.class);
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * This is the edit launcher: the annotation goes in as "arg_anno", and onCreate then uses
     * newInstanceFor to prefill the editor.
     */
    public static void start(BaseFragment fragment, Annotation annotation) {
        Intent intent = new Intent(fragment.getHostActivity(), CreateAnnotationActivity.class);
        intent.putExtra("arg_anno", annotation);
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the annotation comes from saved state rather than the Intent, so both
        // the create and edit choice and the annotation itself survive a rotation.
        if (savedInstanceState != null)
            annotation = savedInstanceState.getParcelable("arg_anno");
        else
            annotation = getIntent().getParcelableExtra("arg_anno");

        // A null annotation selects the empty editor; otherwise the editor is built for that
        // annotation.
        if (annotation == null)
            onFragmentShown(AnnotationEditFragment.newInstance(), AnnotationEditFragment.TAG, false);
        else
            onFragmentShown(AnnotationEditFragment.newInstanceFor(annotation), AnnotationEditFragment.TAG, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The field is saved even when it is null, so a recreated create screen stays in create
        // mode.
        outState.putParcelable("arg_anno", annotation);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        annotation = savedInstanceState.getParcelable("arg_anno");
    }
}
