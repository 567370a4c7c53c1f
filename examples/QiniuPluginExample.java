// The plug-in's example, doing the KTPlay SDK's part and no more: it creates the plug-in, calls
// onCreate, prints its properties, uploads a file it makes to the Qiniu stand-in server and prints
// the progress and the result.
import android.content.Context;

import com.lanvotec.plugin.KTPluginError;
import com.lanvotec.plugin.KTPluginExecutor;
import com.lanvotec.plugin.video.qiniu.KTPluginQiniu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.sollato.game.plus_block.Wait;

import server.QiniuUploadServer;

@RunWith(RobolectricTestRunner.class)
public class QiniuPluginExample {
    /**
     * Set by whichever final callback runs, and polled by Wait.until to end the example.
     */
    private boolean done;

    @Test
    public void uploadAVideo() throws Exception {
        QiniuUploadServer server = new QiniuUploadServer().start();
        // Set before onCreate, so the plug-in's region 0 uploads reach the local server whose
        // stored file is printed at the end.
        System.setProperty("qiniu.zone0.up", server.url());
        Context context = RuntimeEnvironment.getApplication();

        KTPluginQiniu plugin = new KTPluginQiniu();
        plugin.onCreate(context);
        System.out.println("name: " + plugin.getName(context) + ", category: " + plugin.getCategory(context)
                + ", version: " + plugin.getVersion(context) + ", priority: " + plugin.getPriority(context));

        File video = new File(context.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 700 * 1024 = 716800 zero bytes, which the server should report as the stored length.
            out.write(new byte[700 * 1024]);
        }
        KTPluginExecutor.Callback callback = new KTPluginExecutor.Callback() {
            @Override
            public void onExecutionProgress(int percentage) {
                System.out.println("progress: " + percentage + "%");
            }

            @Override
            public void onExecutionSuccess(JSONObject result) {
                System.out.println("result: " + result);
                done = true;
            }

            @Override
            public void onExecutionFailure(KTPluginError error) {
                System.out.println("failed");
                done = true;
            }
        };
        // Printed before uploading; the plug-in tests expect this to be "0".
        System.out.println("region: " + plugin.region(context, null, callback));
        HashMap<String, String> parameters = new HashMap<String, String>();
        // The region must parse as a number; a value such as "east" makes uploadVideo throw
        // NumberFormatException.
        parameters.put("region", "0");
        parameters.put("videopath", video.getPath());
        // The token's deadline is in seconds since the epoch, one hour from now.
        parameters.put("token", QiniuUploadServer.uploadToken("videos", System.currentTimeMillis() / 1000 + 3600));
        // The key names the stored object; the same key is used below to fetch it from the server.
        parameters.put("key", "videos/clip.mp4");
        // The result comes later through the callback, which is why the example then waits on
        // done.
        plugin.uploadVideo(context, parameters, callback);

        Wait.until(() -> done);
        System.out.println("on the server: " + server.file("videos/clip.mp4").length + " bytes");
        server.stop();
    }
}
