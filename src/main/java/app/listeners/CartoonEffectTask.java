/*
 * Sends an image through a server-side cartoon effect and shows the result in a GPU image view.
 * onPreExecute shows a progress dialog that cannot be cancelled. doInBackground posts the filter
 * name to a script on the style server and uses the trimmed reply as an upload path. It then
 * uploads the image file there as multipart, downloads the output named by the returned file_link
 * and crops a border from it. onPostExecute dismisses the dialog and either shows a toast or
 * installs the bitmap; it relies on AsyncTask running onPreExecute first, since that is where
 * progressDialog is created.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.caldano.pixzlab.allfunctions.manageActivities.PrismaActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import upload.MultipartUploader;
import upload.UploadPart;

public final class CartoonEffectTask extends AsyncTask {
    public final PrismaActivity activity;
    public final String imagePath;
    public final GPUImageView gpuView;
    public final String filterName;

    /**
     * Set in doInBackground from the upload reply and used only to build the download URL under
     * /output/.
     */
    public String fileLink;
    public ProgressDialog progressDialog;

    public CartoonEffectTask(PrismaActivity activity, String imagePath, GPUImageView gpuView, String filterName) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.gpuView = gpuView;
        this.filterName = filterName;
    }

    /**
     * A null result stands for any failure in doInBackground, network or otherwise, so the toast
     * is picked from current connectivity rather than from the actual error.
     */
    public void onPostExecute(Object resultBitmap) {
        Bitmap bitmap = (Bitmap) resultBitmap;
        super.onPostExecute(bitmap);
        if (bitmap == null) {
            progressDialog.dismiss();
            // getActiveNetworkInfo returns null when no network is active, which selects the
            // check-connection message.
            if (((ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                Toast.makeText(this.activity, com.caldano.pixzlab.R.string.effect_under_processing, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.activity, com.caldano.pixzlab.R.string.check_internet_connection, Toast.LENGTH_LONG).show();
            }
        } else {
            this.activity.styledBitmap = bitmap;
            this.progressDialog.dismiss();

            GPUImageView gPUImageView = this.gpuView;
            GPUImage gPUImage = gPUImageView.getGPUImage();
            GPUImageRenderer imageFilterState = gPUImage.getRenderer();

            // Both the renderer's and the GPUImage's current image are deleted and a render is
            // requested before setImage supplies the new bitmap.
            imageFilterState.deleteImage();
            gPUImage.deleteImage();
            gPUImage.requestRender();
            gPUImageView.setImage(bitmap);

            this.activity.effectSeekBar.setProgress(255);

        }
    }

    public void onPreExecute() {
        super.onPreExecute();
        ProgressDialog progressDialog2 = new ProgressDialog(this.activity);
        this.progressDialog = progressDialog2;
        this.progressDialog.setTitle(com.caldano.pixzlab.R.string.please_wait);
        this.progressDialog.setMessage(this.activity.getString(com.caldano.pixzlab.R.string.applying_effect));
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    /**
     * Returns null straight away if the filter POST fails; an exception in the upload, download or
     * crop stage is logged and also yields null.
     */
    public Object doInBackground(Object[] voids) {
        Bitmap bitmap = null;
        PrismaActivity prismaActivity = this.activity;
        // One part: the file at imagePath under the form field fileToUpload.
        ArrayList<UploadPart> arrayList = new ArrayList();
        UploadPart uploadPart = new UploadPart();
        uploadPart.filePath = this.imagePath;
        uploadPart.fieldName = "fileToUpload";
        arrayList.add(uploadPart);

        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(prismaActivity.getString(com.caldano.pixzlab.R.string.style_server_url) + "/CartoonEffect/arteffect.php");
        // Keeps its initial value if the response carries no entity, and is then used as the
        // upload path.
        String FileName = "aaa";
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

            nameValuePairs.add(new BasicNameValuePair("filter", filterName));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // Execute HTTP Post Request
            HttpResponse response = httpclient.execute(httppost);

            HttpEntity resEntity = response.getEntity();

            if (resEntity != null) {
                // Trimmed so trailing whitespace or a newline in the reply does not end up in the
                // upload URL.
                FileName = EntityUtils.toString(resEntity).trim();
                Log.e("error1", "Response: " + FileName);
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            Log.e("error", "Response: " + "no1");
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("error", "Response: " + "no1");
            return null;
        } finally {
            // Runs on success and on both early returns, so the connection manager is shut down on
            // every path out of the try.
            httpclient.getConnectionManager().shutdown();
        }


        Log.e("finalResult", "" + FileName);
        try {
            new MultipartUploader();
            // The upload URL is the style server base, a slash and the name returned by the POST;
            // the reply's file_link value names the processed output.
            this.fileLink = MultipartUploader.upload(prismaActivity.getString(com.caldano.pixzlab.R.string.style_server_url) + "/" + FileName, arrayList).optString("file_link");

            Bitmap loadedBitmap = PrismaActivity.downloadBitmap(prismaActivity, prismaActivity.getString(com.caldano.pixzlab.R.string.style_server_url) + "/output/" + this.fileLink);

            // Trim a 5% border from each side of the downloaded image
            int croppingHeightPixels = (loadedBitmap.getHeight() * 5) / 100;
            // Integer percentages truncate: for a 1000x800 image the crop is 50 px horizontally
            // and 40 px vertically per side, leaving 900x720, and both scale factors come out at
            // 0.9.
            int croppingWidthPixels = (loadedBitmap.getWidth() * 5) / 100;
            int newWidth = loadedBitmap.getWidth() - 2 * croppingWidthPixels;
            int newHeight = loadedBitmap.getHeight() - 2 * croppingHeightPixels;
            float scaleWidth = ((float) newWidth) / loadedBitmap.getWidth();
            float scaleHeight = ((float) newHeight) / loadedBitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            // The matrix is applied to the 900x720 region, so that example ends up about 810x648;
            // true enables bilinear filtering while scaling.
            bitmap = Bitmap.createBitmap(loadedBitmap, croppingWidthPixels, croppingHeightPixels, newWidth, newHeight, matrix, true);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return bitmap;
    }
}
