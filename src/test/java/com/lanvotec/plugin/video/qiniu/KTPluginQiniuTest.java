/*
 * Tests the Qiniu video plug-in end to end against a local upload server: before each test the
 * server is started, the qiniu.zone0.up property is pointed at it and onCreate is called, and each
 * test then writes a file of random bytes and uploads it with region 0. One shared callback
 * records every progress percentage and either the success result or a failure flag, and tests
 * poll those fields with Wait.until because results arrive after uploadVideo returns. The checks
 * compare the bytes the server stores with those written, and cover metadata, chunked progress,
 * cancelling, an expired token and a region that is not a number.
 */
package com.lanvotec.plugin.video.qiniu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanvotec.plugin.KTPluginError;
import com.lanvotec.plugin.KTPluginExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.sollato.game.plus_block.Wait;

import server.QiniuUploadServer;

@RunWith(RobolectricTestRunner.class)
public class KTPluginQiniuTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KTPluginQiniu plugin = new KTPluginQiniu();
    /**
     * Every percentage in arrival order, duplicates included; the chunking test counts the
     * distinct values.
     */
    private final List<Integer> progress = new ArrayList<Integer>();
    private JSONObject success;
    private boolean failed;
    private QiniuUploadServer server;

    /**
     * Stores the outcome in fields instead of asserting, so each test decides what to expect and
     * waits for either outcome.
     */
    private final KTPluginExecutor.Callback callback = new KTPluginExecutor.Callback() {
        @Override
        public void onExecutionProgress(int percentage) {
            progress.add(percentage);
        }

        @Override
        public void onExecutionSuccess(JSONObject result) {
            success = result;
        }

        @Override
        public void onExecutionFailure(KTPluginError error) {
            failed = true;
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new QiniuUploadServer().start();
        // Set before onCreate, so the plug-in created in this test sends region 0 uploads to this
        // server.
        System.setProperty("qiniu.zone0.up", server.url());
        plugin.onCreate(context);
    }

    @After
    public void stopServer() throws Exception {
        // Stopped after every test, so each test gets a fresh server with no stored files.
        server.stop();
    }

    /**
     * Returns the written bytes for comparison, and returns before the upload ends. The size is
     * both the Random seed and part of the key, so 10 * 1024 always gives the same data under
     * "videos/10240".
     */
    private byte[] upload(int size, String token) throws Exception {
        byte[] data = new byte[size];
        new Random(size).nextBytes(data);
        File file = new File(context.getCacheDir(), "video-" + size + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("region", "0");
        parameters.put("videopath", file.getPath());
        parameters.put("token", token);
        parameters.put("key", "videos/" + size);
        plugin.uploadVideo(context, parameters, callback);
        return data;
    }

    private static String validToken() {
        // Valid for one hour: the deadline is seconds since the epoch plus 3600.
        return QiniuUploadServer.uploadToken("videos", System.currentTimeMillis() / 1000 + 3600);
    }

    @Test
    public void aSmallVideoArrivesWholeAndIsReported() throws Exception {
        assertEquals("Qiniu", plugin.getName(context));
        assertEquals("Qiniu", plugin.localizedName(context));
        assertEquals("video", plugin.getCategory(context));
        assertEquals("1.0", plugin.getVersion(context));
        assertEquals(1, plugin.getPriority(context));
        // The region is returned as a string; no callback fires here.
        assertEquals("0", plugin.region(context, null, callback));

        byte[] data = upload(10 * 1024, validToken());
        // Either outcome ends the wait, so a failed upload fails at the assertions rather than
        // hanging.
        Wait.until(() -> success != null || failed);

        assertEquals("videos/10240", success.getString("key"));
        assertEquals("videos/10240", success.getJSONObject("result").getString("key"));
        // The jobs text carries the server's HTTP status for the upload.
        assertTrue(success.getString("jobs").contains("status:200"));
        assertArrayEquals(data, server.file("videos/10240"));
    }

    @Test
    public void aLargeVideoGoesUpInChunksWithRisingProgress() throws Exception {
        // 1200 * 1024 = 1228800 bytes, large enough that the upload goes up in several pieces.
        byte[] data = upload(1200 * 1024, validToken());
        Wait.until(() -> success != null || failed);

        assertArrayEquals(data, server.file("videos/1228800"));
        // More than four distinct percentages shows that progress rose in steps, not in one jump.
        assertTrue(progress.stream().distinct().count() > 4);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        // The upload leaves a QiniuAndroid directory under the app's files directory.
        assertTrue(new File(context.getFilesDir(), "QiniuAndroid").isDirectory());
    }

    @Test
    public void cancellingEndsTheUploadInFailure() throws Exception {
        upload(2048 * 1024, validToken());
        // Waiting for the first progress report makes the cancel land while the 2 MB upload is
        // still under way.
        Wait.until(() -> !progress.isEmpty());
        plugin.cancelUploading(context, null, callback);
        Wait.until(() -> success != null || failed);
        assertTrue(failed);
    }

    @Test
    public void anExpiredTokenIsRefused() throws Exception {
        // The deadline is 60 seconds in the past, so the server must refuse the token.
        upload(1024, QiniuUploadServer.uploadToken("videos", System.currentTimeMillis() / 1000 - 60));
        Wait.until(() -> success != null || failed);
        assertTrue(failed);
        // server.file gives null for a key it never stored, so nothing from the refused upload was
        // kept.
        assertEquals(null, server.file("videos/1024"));
    }

    @Test
    public void aRegionThatIsNoNumberFailsBeforeAnythingStarts() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("region", "east");
        // The region is parsed at once, so the exception reaches the caller and no callback runs.
        assertThrows(NumberFormatException.class, () -> plugin.uploadVideo(context, parameters, callback));
    }
}
