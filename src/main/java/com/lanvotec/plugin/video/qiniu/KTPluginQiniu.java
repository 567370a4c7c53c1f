/*
 * Uploads a local video file through the Qiniu Android storage SDK and reports progress, success
 * or failure to a plugin executor callback. onCreate must run first: it fills ResourceIds, which
 * the metadata getters read, and it stores the application context that uploadVideo needs for its
 * resume-record directory. uploadVideo builds the uploader on its first call and reuses it after
 * that. cancelUploading flips a volatile flag that the upload's cancellation signal polls, and
 * uploadVideo clears that flag at its start, so a cancel only affects an upload that has already
 * started.
 */
package com.lanvotec.plugin.video.qiniu;

import android.content.Context;
import android.util.Log;

import com.a.a.a.a.b_2;
import com.a.a.a.d.j_2;
import com.lanvotec.plugin.KTPlugin;
import com.lanvotec.plugin.KTPluginError;
import com.lanvotec.plugin.KTPluginExecutor;
import com.lanvotec.plugin.video.qiniu.resources.ResourceIds;
import com.lanvotec.util.KTLog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class KTPluginQiniu extends KTPlugin{
    public static final boolean VERBOSE = true;
    /**
     * Created on the first uploadVideo call and kept for the plugin's lifetime; stays null until
     * that build succeeds.
     */
    private j_2 uploader;
    private Context appContext;
    /**
     * Written by cancelUploading and read by the cancellation signal, which may run on another
     * thread; volatile makes the write visible there without locking.
     */
    private volatile boolean uploadCancelled = false;

    @Override
	public void onCreate(Context context) {
	    //Load resource IDs
		ResourceIds.loadResourceIds(context);
		
		//Store the application context object
		appContext = context;
		uploadCancelled = false;
		KTLog.v("KTPluginQiniu", "onCreate");
	}
	
	@Override
	public String getName(Context context) {
		// Resolves through the id that ResourceIds.loadResourceIds stored; before onCreate that id
		// is 0, and getString then throws Resources.NotFoundException.
		return context.getString(ResourceIds.StringIds.name);
	}
	
	@Override
	public String getCategory(Context context) {
		return context.getString(ResourceIds.StringIds.category);
    }
    
    @Override
    public int getPriority(Context context) {
        return context.getResources().getInteger(ResourceIds.IntegerIds.propPriority);
    }
	
	@Override
	public String getVersion(Context context) {
		return context.getString(ResourceIds.StringIds.version);
	}
	
	@Override
	public Object property(Context context, String key) {
		// Returns null for every key, so callers get no plugin properties.
		return null;
	}
	
	@Override
	public ArrayList<KTPluginError> integrationError(Context context,
			HashMap<String, Object> parameters) {
		// Returns null instead of a list, so callers must handle null.
		return null;
	}
	
	@Override
	public String localizedName(Context context) {
		return context.getString(ResourceIds.StringIds.name);
	}
	
	/**
	 * Reads four String entries from parameters. "region" must parse as a decimal int, or parseInt
	 * throws before any upload starts; a non-String value fails its cast.
	 */
	public void uploadVideo(Context context, HashMap parameters, final KTPluginExecutor.Callback callback) {
	    int region = Integer.parseInt((String)parameters.get("region"));
	    String videopath = (String)parameters.get("videopath");
	    String token = (String)parameters.get("token");
	    String key = (String)parameters.get("key");
	    // Cleared here so that a cancel left over from an earlier upload does not stop this one at
	    // once.
	    uploadCancelled = false;
	    //小视频上传 断点续传
        if(uploader == null) {
            // Built once and reused, so these settings apply to every later upload. It reads
            // appContext, so onCreate must have run. If IOException is thrown, uploader stays null,
            // this upload fails and the next call tries to build it again.
            try {
                // 设置断点记录文件的保存目录
                FileRecorder r = new FileRecorder(appContext.getFilesDir() + "/QiniuAndroid");
                // 设置 KEY 生成函数，这可以使得不同文件的断点续传记录文件不相同，根据文件路径来生成
                KeyGenerator keyGen = new KeyGenerator() {
                    public String gen(String k, File f) {
                        // The record name depends only on the file's absolute path, not on the
                        // upload key, so uploading the same path again finds the earlier
                        // partial-upload record.
                        return UrlSafeBase64.encodeToString(f.getAbsolutePath());
                    }
                };
        
                // Chunk size is 256 * 1024 = 262144 bytes, and the chunked-upload threshold is 512
                // * 1024 = 524288 bytes.
                Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)  // 分片上传时，每片的大小
                        .putThreshhold(512 * 1024)  // 启用分片上传阀值
                        .connectTimeout(10)
                        .responseTimeout(60)
                        .recorder(r)     // 断点记录接口设置
                          .recorder(r, keyGen)                                                                       // 设置断点记录文件的保存目录以及 KEY 生成接口
                          .zone(b_2.a)
                        .build();
                uploader = new j_2(config);
            } catch (IOException e) {
                Log.e("QiniuAndoridSDK", e.getMessage());
                callback.onExecutionFailure(null);
                return;
            }
        }
        File videoFile = new File(videopath);
        // The first three arguments leave the extra params and the MIME type null and turn off the
        // CRC check; only the progress and cancellation hooks are set.
        UploadOptions uploadOptions = new UploadOptions(
                null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {
                        // Scales the 0..1 fraction to a percent and truncates it; for example,
                        // 0.456 gives 45.6 and then 45.
                        int percentage = Double.valueOf(percent*100).intValue();
                        callback.onExecutionProgress(percentage);
                    }
                }, new UpCancellationSignal() {
                    public boolean isCancelled() {
                        // Polled during the upload; once cancelUploading has run, it returns true
                        // and asks the SDK to stop.
                        return uploadCancelled;
                    }
                }
        );

        // Passes the file, the parsed region, the key and the token, together with the completion
        // handler and the options built above.
        uploader.a(videoFile, region, key, token, new UpCompletionHandler() {
                public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                  try {
                    // The success payload carries the key, the server's JSON response under
                    // "result", and the ResponseInfo text under "jobs".
                    JSONObject retdata = new JSONObject();
                    retdata.put("key", key);
                    retdata.put("result", response);
                    retdata.put("jobs", info.toString());
                    callback.onExecutionSuccess(retdata);
                  } catch (Exception e) {
                    //do nothing;
                  }
                } else {
                  // No error detail reaches the callback, because the ResponseInfo is dropped.
                  callback.onExecutionFailure(null);
                }
            }
        }, uploadOptions);
	}
	
    public void cancelUploading(Context context, HashMap parameters, final KTPluginExecutor.Callback callback) {
      // Only sets the flag: the callback is not invoked, and nothing happens if no upload is
      // running.
      uploadCancelled = true;
    }
	public String region(Context context, HashMap parameters, final KTPluginExecutor.Callback callback) {
		// Ignores parameters and callback and returns the region string resource directly.
		return context.getString(ResourceIds.StringIds.region);
	}
}
