package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalrerex.noahmembers.R;
import com.github.fcannizzaro.materialstepper.AbstractStep;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Second step of NoahDriveEmailShare: the message of the email, written in a rich-text editor.
 * Finishing the step hands the HTML to the host, which sends the email with it.
 */
@SuppressLint("ValidFragment")
public class NoahDriveEmailEditor extends AbstractStep {
    private static final String TAG = NoahDriveEmailEditor.class.getSimpleName();
    /**
     * NoahDriveEmailShare reads a picked image under this request code.
     */
    private static final int PICK_IMAGE_REQUEST_CODE = 200;
    OnCallback callback;
    RichEditor editor;

    @SuppressLint("ValidFragment")
    public NoahDriveEmailEditor() {
        // Required empty public constructor
    }

    @Override
    public String name() {
        return null;
    }

    @Override
    public String error() {
        return isEmpty() ? "Please Enter Content " : "";
    }

    private boolean isEmpty() {
        return editor.getHtml() == null || editor.getHtml().trim().equals("");
    }

    @Override
    public boolean nextIf() {
        if (isEmpty()) {
            return false;
        }
        callback.setContent(editor.getHtml());
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.noah_drive_email_editor, container, false);
        // The host activity must implement OnCallback. Otherwise inflating this step throws.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString() + " must implement OnCallback");
        }
        callback = (OnCallback) getContext();
        editor = view.findViewById(R.id.editor);
        editor.setPlaceholder("Enter Content");
        view.findViewById(R.id.action_undo).setOnClickListener(v -> editor.undo());
        view.findViewById(R.id.action_redo).setOnClickListener(v -> editor.redo());
        view.findViewById(R.id.action_bold).setOnClickListener(v -> editor.setBold());
        view.findViewById(R.id.action_italic).setOnClickListener(v -> editor.setItalic());
        view.findViewById(R.id.action_subscript).setOnClickListener(v -> editor.setSubscript());
        view.findViewById(R.id.action_superscript).setOnClickListener(v -> editor.setSuperscript());
        view.findViewById(R.id.action_strikethrough).setOnClickListener(v -> editor.setStrikeThrough());
        view.findViewById(R.id.action_underline).setOnClickListener(v -> editor.setUnderline());
        view.findViewById(R.id.action_heading1).setOnClickListener(v -> editor.setHeading(1));
        view.findViewById(R.id.action_heading2).setOnClickListener(v -> editor.setHeading(2));
        view.findViewById(R.id.action_heading3).setOnClickListener(v -> editor.setHeading(3));
        view.findViewById(R.id.action_heading4).setOnClickListener(v -> editor.setHeading(4));
        view.findViewById(R.id.action_heading5).setOnClickListener(v -> editor.setHeading(5));
        view.findViewById(R.id.action_heading6).setOnClickListener(v -> editor.setHeading(6));
        // The colour comes back to the host, which passes it to setColors with this tag.
        view.findViewById(R.id.action_txt_color).setOnClickListener(v -> callback.openColourPicker("text"));
        view.findViewById(R.id.action_bg_color).setOnClickListener(v -> callback.openColourPicker("background"));
        view.findViewById(R.id.action_indent).setOnClickListener(v -> editor.setIndent());
        view.findViewById(R.id.action_outdent).setOnClickListener(v -> editor.setOutdent());
        view.findViewById(R.id.action_align_left).setOnClickListener(v -> editor.setAlignLeft());
        view.findViewById(R.id.action_align_center).setOnClickListener(v -> editor.setAlignCenter());
        view.findViewById(R.id.action_align_right).setOnClickListener(v -> editor.setAlignRight());
        view.findViewById(R.id.action_blockquote).setOnClickListener(v -> editor.setBlockquote());
        view.findViewById(R.id.action_insert_bullets).setOnClickListener(v -> editor.setBullets());
        view.findViewById(R.id.action_insert_numbers).setOnClickListener(v -> editor.setNumbers());
        view.findViewById(R.id.action_insert_checkbox).setOnClickListener(v -> editor.insertTodo());
        view.findViewById(R.id.action_insert_image).setOnClickListener(v -> {
            // Photo flag 1 makes the host hand the picked image to updatePhoto without cropping.
            callback.setPhotoFlag(1);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            getActivity().startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
        });
        view.findViewById(R.id.action_insert_link).setOnClickListener(v -> {
            final EditText link = new EditText(getContext());
            link.setHint("https://");
            new AlertDialog.Builder(getContext()).setTitle("Insert Link").setView(link)
                    .setPositiveButton("Insert", (dialog, which) -> {
                        String url = link.getText().toString().trim();
                        if (!url.equals("")) {
                            editor.insertLink(url, url);
                        }
                    })
                    .setNegativeButton(getString(R.string.dialog_option_cancel), null).show();
        });
        return view;
    }

    /**
     * Called by the host with the path of the picked image.
     */
    public void updatePhoto(String path) {
        editor.insertImage("file://" + path, "image");
        callback.setPhoto(path);
    }

    private String getColorHex(int color) {
        return String.format("#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Applies a picked colour to the text or its background; colorType is the tag given to
     * openColourPicker, "text" or "background".
     */
    public void setColors(int color, String colorType) {
        if (colorType.equals("text")) {
            editor.setTextColor(Color.parseColor(getColorHex(color)));
        } else if (colorType.equals("background")) {
            editor.setTextBackgroundColor(Color.parseColor(getColorHex(color)));
        }
    }

    public interface OnCallback {
        void openColourPicker(String dialogId);

        void setContent(String html);

        void setPhoto(String photo);

        void setPhotoFlag(int photoFlag);
    }
}
