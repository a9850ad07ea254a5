/*
 * Shows background thumbnails in a list and downloads a chosen background's full image into the
 * app's private backgrounds folder. Binding loads each thumbnail with Glide from baseUrl plus the
 * item's thumb path, and hides the download icon once the full file is on disk. Each row gets a
 * BackgroundDownloadClickListener built from the adapter, the position and the holder.
 * BackgroundDownloadTask reads the adapter's selectedIndex to name the target file, fetches
 * params[0] over HTTPS behind a progress dialog, and hands the saved path to the static listener.
 * Binding and both task methods build the file name the same way: the last path segment of the
 * item's main path.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;
import com.bumptech.glide.Glide;

import app.model.ResourceItem;
import app.model.AppRequestManager;
import app.util.ViewInflater;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class BackgroundAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * When false, the list shows at most the first six items.
     */
    public final boolean showAll;
    public final List<ResourceItem> items;


    /**
     * Joined to each thumb path by plain concatenation, with no separator added.
     */
    public final String baseUrl;

    public BackgroundAdapter(Context context, List<ResourceItem> items, boolean showAll, String baseUrl) {
        this.context = context;
        this.items = items;
        this.showAll = showAll;
        this.baseUrl = baseUrl;
    }


    @Override
    public int getItemCount() {
        // With showAll off the count is capped at six: 10 items give 6, 4 items give 4, and an
        // empty list gives 0.
        if (showAll){
            return items.size();
        }else {
            if (items.size()>6){
                return 6;
            }else {
                return items.size();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(
                ViewInflater.inflate(parent, R.layout.adapter_background_item, parent, false)
        );
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder vh = (BackgroundViewHolder) holder;

        // The cast assumes Glide's generated request manager type is AppRequestManager; any other
        // type throws here.
        AppRequestManager requests = (AppRequestManager) Glide.with(context);
        requests.load(baseUrl + items.get(position).getThumb()).into(vh.thumb);

        // This is the same name rule the download task uses. A main path such as bg/sea.jpg maps
        // to backgrounds/sea.jpg under the files dir. If the two rules drift apart, the icon no
        // longer tracks downloaded files.
        File file = new File(context.getFilesDir() + "/backgrounds", new File(items.get(position).getMain()).getName());
        // The check reads the disk only at bind time, so the icon changes only when the row is
        // rebound.
        vh.downloadIcon.setVisibility(file.exists() ? View.GONE : View.VISIBLE);

        // The listener keeps the position it was bound with, so it points at this row's item until
        // the row is rebound.
        vh.itemView.setOnClickListener(new BackgroundDownloadClickListener(this,position,vh));
    }

    public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final ImageView downloadIcon;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.ivThumb);
            downloadIcon = itemView.findViewById(R.id.imgDownload);
        }
    }

    /**
     * Runs the download off the main thread while a modal dialog covers the screen. As an inner
     * class it reads the adapter's context, items and selectedIndex, so selectedIndex must hold
     * the chosen position from execute until onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public final class BackgroundDownloadTask extends AsyncTask<String, Integer, Object> {
        public final ProgressDialog progressDialog;

        public BackgroundDownloadTask() {
            // The dialog is created here but only shown in onPreExecute.
            progressDialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
        }

        /**
         * Returns the written File on success. It returns null when the server reports a length of
         * zero or when any step throws. params[0] is the full download URL.
         */
        @Override
        public Object doInBackground(String... params) {
            HttpsURLConnection connection;
            // Create directory if not exists
            File directory = new File(context.getFilesDir() + "/backgrounds");
            // Creates the backgrounds folder on first use, so the FileOutputStream below can
            // create the file inside it.
            if (!directory.exists()) {
                directory.mkdirs();
            }

            // Computed before the try so that the catch can delete a half-written file.
            File file = new File(directory, new File(items.get(selectedIndex).getMain()).getName());
            try {

                URL url = new URL(params[0]);

                Log.d("DownloadUrl", "url : "+url);
                // LOLLIPOP is API 21, so this branch covers API 22 and up.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
                    // Builds an SSL context from the platform's default trust manager; a null
                    // KeyStore selects the system store. Anything other than a single
                    // X509TrustManager throws, which the catch below turns into a null result.
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    factory.init((KeyStore) null);
                    TrustManager[] trustManagers = factory.getTrustManagers();
                    if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                        throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                    }
                    X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, new TrustManager[]{trustManager}, null);
                    // This replaces the process-wide default socket factory, so later HTTPS
                    // connections that keep the default use it too. The connection is opened after
                    // this call so that it picks up the new factory.
                    HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
                    connection = (HttpsURLConnection) url.openConnection();
                }else{
                    // Older API levels use the app's own trust manager
                    TrustManager[] legacyManagers = {new TrustAllCertificatesManager()};
                    try {
                        SSLContext sslContext = SSLContext.getInstance("SSL");

                        sslContext.init(null, legacyManagers, new SecureRandom());

                        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    connection = (HttpsURLConnection) url.openConnection();
                }
                connection.connect();

                // A length of zero skips the write, and the listener is not told. -1, when the
                // server sends no length (a chunked answer), is read to its end.
                if (connection.getContentLength() != 0) {
                    // The body is read from the connection opened above; the streams are closed
                    // and the connection let go whether or not the copy fails.
                    try (InputStream inputStream = new BufferedInputStream(connection.getInputStream(), 8192);
                         OutputStream outputStream = new FileOutputStream(file.getAbsolutePath())) {

                        // Copies in 1 KB chunks until read returns -1. Writing only len bytes
                        // keeps a short final chunk from adding stale bytes.
                        byte[] data = new byte[1024];
                        int len;
                        while ((len = inputStream.read(data)) != -1) {
                            outputStream.write(data, 0, len);
                        }
                        outputStream.flush();
                    } finally {
                        connection.disconnect();
                    }
                    // Returned only after try-with-resources has closed the output, so the file is
                    // complete when onPostExecute receives it.
                    return file;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A partial file is removed, so the next tap downloads the image again.
                file.delete();
            }

            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            // Uses the static listener, so whichever listener was set last receives the path. The
            // path is sent only when the file was written (o is the file), so a failed download
            // opens nothing.
            super.onPostExecute(o);
            File file = new File(
                    context.getFilesDir() + "/backgrounds",
                    new File(items.get(selectedIndex).getMain()).getName()
            );
            if (o != null) {
                listener.onFileReady(file.getAbsolutePath());
            }
            // Dismissed on success and on failure alike, because onPreExecute made the dialog
            // non-cancelable.
            progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Downloading...");
            // With cancelable off, a back press can't hide the dialog mid-download; it goes away
            // in onPostExecute.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Receives the absolute path of a finished download.
     */
    public interface OnFileReadyListener {
        void onFileReady(String path);
    }

    /**
     * Position of the item the download task names its file after. Both doInBackground and
     * onPostExecute read it.
     */
    public int selectedIndex;
    /**
     * Static, so it is shared by every adapter instance rather than held per adapter.
     */
    public static OnFileReadyListener listener;
}
