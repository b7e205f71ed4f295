/*
 * Row holder for a file thumbnail list. A tap on the row looks up the File at the row's current
 * adapter position in adapter.files and opens PreviewActivity with that file's absolute path in
 * the "uriImage" extra. The launch goes through startActivityForResultLogged with request code 1,
 * so the result returns to the hosting activity's onActivityResult.
 */
package app.editor.frames;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.EventDispatcher;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzWorkActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PreviewActivity;
import com.safedk.android.utils.Logger;

import java.io.File;

public final class FilePreviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public final FileImageAdapter adapter;

    public final ImageView thumbnail;

    public FilePreviewHolder(FileImageAdapter adapter, View view) {
        super(view);
        this.adapter=adapter;
        // The item layout must contain a view with id thumbnail, or findViewById returns null and
        // this field stays null.
        this.thumbnail=(ImageView)view.findViewById(R.id.thumbnail);

         // The whole item view receives the click, not only the thumbnail.
         view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view){

        EventDispatcher listener=adapter.listener;
        // Clicks do nothing until the adapter has a listener. listener.target must be a
        // LabPixzWorkActivity.
        if (listener!=null&&getAdapterPosition()!=RecyclerView.NO_POSITION){
            // The NO_POSITION check above keeps this index from being -1, which is what
            // getAdapterPosition returns while the row is being removed or rebound. The cast means
            // each element of files must be a File.
            File file=(File) adapter.files.get(getAdapterPosition());
            String absolutePath=file.getAbsolutePath();

            Intent intent=new Intent((LabPixzWorkActivity) listener.target, PreviewActivity.class);
            intent.putExtra("uriImage", absolutePath.toString());
            startActivityForResultLogged((LabPixzWorkActivity) listener.target, intent, 1);
        }


    }

    // Logs the call and then forwards it; a null intent is ignored.
    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        // Request code 1 lets the activity tell this preview result apart in onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }
}
