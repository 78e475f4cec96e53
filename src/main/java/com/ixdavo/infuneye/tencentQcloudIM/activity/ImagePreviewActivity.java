/*
 * Shows a picture file from the "path" extra scaled to the screen. When the title's more-text
 * action is tapped, it returns that path and the checkbox state. onCreate wires the views and the
 * return action. showImage then reads the file's dimensions without decoding pixels, picks a
 * power-of-two sample size, and decodes, scales and rotates the bitmap by its EXIF orientation.
 * The checkbox label shows the file size formatted by getFileSize.
 */
package com.ixdavo.infuneye.tencentQcloudIM.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.tencentQcloudIM.view.TemplateTitle;

import java.io.File;
import java.io.IOException;

/**
 * 图片预览类
 */
public class ImagePreviewActivity extends Activity {

    private String path;
    /**
     * Its checked state is returned under "isOri", and showImage adds the file size to its label.
     */
    private CheckBox isOri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        //获取图片路径
        path = getIntent().getStringExtra("path");
        isOri = (CheckBox) findViewById(R.id.isOri);
        final TemplateTitle imagePreviewTitle = (TemplateTitle) findViewById(R.id.imagePreviewTitle);
        imagePreviewTitle.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("path", path);
                intent.putExtra("isOri", isOri.isChecked());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        showImage();
    }

    private void showImage() {
        if (path.equals("")) return;
        File imageFile = new File(path);
        if (imageFile.exists()) {
            //获取文件大小
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);
            long picSize = imageFile.length();
            // A file with no decodable width or height cannot be shown, so the screen closes.
            if (op.outWidth <= 0 || op.outHeight <= 0) {
                finish();
                return;
            }
            // A zero length falls back to width times height divided by 3, so the label still
            // shows a size; 900x600 gives 180000, shown as 175K.
            if (picSize == 0)
                picSize = op.outWidth * op.outHeight / 3;
            int width = op.outWidth;
            int height = op.outHeight;
            int maxWidth = 0;
            int maxHeight = 0;
            // The longer side is fitted to the matching display dimension and the other follows
            // the aspect ratio: 3000x1500 on a 1080-wide display gets maxWidth 1080, maxHeight
            // 540.
            if (width > height) {
                maxWidth = getWindowManager().getDefaultDisplay().getWidth();
                maxHeight = height * maxWidth / width;
            } else {
                maxHeight = getWindowManager().getDefaultDisplay().getHeight();
                maxWidth = width * maxHeight / height;
            }
            int scale = 1;
            // Doubles the scale while half of each side, divided by the scale, still exceeds its
            // limit. For the example, 750>540 and 1500>1080 raise it to 2, then 375 is not above
            // 540, so it stops at 2.
            if (height > maxHeight || width > maxWidth) {
                int heightScale = height / 2;
                int widthScale = width / 2;
                while (true) {
                    if ((heightScale / scale) > maxHeight && (widthScale / scale) > maxWidth)
                        scale *= 2;
                    else
                        break;
                }
            }
            isOri.setText(getString(R.string.chat_image_preview_ori) + "(" + getFileSize(picSize) + ")");
            try {
                // inSampleSize decodes at about one scale-th of each side, then the matrix
                // stretches it to maxWidth x maxHeight; in the example both factors are 1080/1500
                // = 0.72.
                op.inSampleSize = scale;
                op.inJustDecodeBounds = false;
                float scaleWidth = (float) (maxWidth) / (width / scale);
                float scaleHeight = (float) (maxHeight) / (height / scale);
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap bitmap = BitmapFactory.decodeFile(path, op);

                //处理图片旋转
                ExifInterface exif = new ExifInterface(path);
                // Only 90 and 180 degree orientations add a rotation, applied after the scale when
                // the final bitmap is built.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                }

                ((ImageView) findViewById(R.id.image)).setImageBitmap(
                        Bitmap.createBitmap(bitmap, 0, 0,
                                bitmap.getWidth(), bitmap.getHeight(), matrix, true));
            } catch (IOException e) {
                // Reached when ExifInterface cannot read the file, so no bitmap is set on the
                // image view.
                Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
            }

        } else
            finish();


    }

    /**
     * Uses 1024-based units with integer division, so fractions are dropped: 1536 gives 1K and
     * 5000000 gives 4M.
     */
    private String getFileSize(long size) {
        StringBuilder sbSize = new StringBuilder();
        if (size < 1024) {
            sbSize.append(size);
            sbSize.append("B");
        } else if (size < 1024 * 1024) {
            sbSize.append(size / 1024);
            sbSize.append("K");
        } else {
            sbSize.append(size / 1024 / 1024);
            sbSize.append("M");
        }
        return sbSize.toString();
    }
}
