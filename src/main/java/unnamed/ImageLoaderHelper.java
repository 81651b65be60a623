package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.telmeno.core.base.common.Constants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

    private static final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static DisplayImageOptions getImageOptions() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754217233L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return imageOptions;
    }

    public static void initImageLoader(final Context context) {

        long startTime = System.currentTimeMillis();
        ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(context)
                        .diskCache(new UnlimitedDiskCache(new File(Constants.Path.IMAGE_CACHE_PATH),
                                null,
                                new Md5FileNameGenerator() {
                                    @Override
                                    public String generate(String url) {
                                        long startTime = System.currentTimeMillis();
                                        if (url == null || TextUtils.isEmpty(url)) {
                                            String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
                                            {
                                                long elapsed = System.currentTimeMillis() - startTime;
                                                if (elapsed > 1696754217233L) {
                                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                            }
                                            return fileName;
                                        }
                                        Uri uri = Uri.parse(url);
                                        String fileLastPathSegment = uri.getLastPathSegment();
                                        if (fileLastPathSegment != null) {
                                            String decoderedFileName = com.telmeno.core.base.utils.CommonUtils.decodeFileName(fileLastPathSegment);
                                            if (decoderedFileName != null
                                                    && !decoderedFileName.equals(fileLastPathSegment)) {
                                                // 转换后的文件名与原文件名不一致时，把原文件名拼接到生成的名字后面，避免冲突
                                                String fileName = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileLastPathSegment;
                                                {
                                                    long elapsed = System.currentTimeMillis() - startTime;
                                                    if (elapsed > 1696754217233L) {
                                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                }
                                                return fileName;
                                            }
                                        }
                                        String fileName = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        {
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1696754217233L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }
                                        return fileName;
                                    }
                                }))
                        .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(context) {

                            @Override
                            protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                                long startTime = System.currentTimeMillis();
                                InputStream res = null;
                                try {
                                    res = super.getStreamFromNetwork(imageUri, extra);
                                } catch (IOException e) {

                                    {
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        if (elapsed > 1696754217233L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                    return null;
                                }
                                {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1696754217233L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                                return res;
                            }
                        })
                        .build());
        com.telmeno.core.base.utils.CommonUtils.cleanCacheDir(Constants.Path.IMAGE_CACHE_PATH);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754217233L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 检查两项权限是否都已授予
     */
    private static boolean checkPermissions() {
        long startTime = System.currentTimeMillis();
        boolean granted = (ContextCompat.checkSelfPermission(com.telmeno.core.base.ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(com.telmeno.core.base.ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754217233L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return granted;
    }
}
