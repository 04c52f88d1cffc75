/*
 * Offers file helpers rooted in the application's cache directory: creating and recursively
 * deleting subdirectories, checking existence and modification time, and reading or writing text
 * files. One more helper copies a raw resource into the app's private files directory once and
 * returns its absolute path, using the static stream-to-bytes routine. A lazily created single
 * instance holds the application context that every path is resolved against.
 */
package com.evrizo.engine.sdk.impl;

import android.content.Context;
import android.util.Log;

import com.evrizo.engine.logger.LogUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.Date;
import org.apache.commons.io.IOUtils;

class DirectoryUtil {

    private static DirectoryUtil instance;
    private Context context;

    private DirectoryUtil(Context context) {
        // Holding the application context keeps the singleton from pinning whatever Activity or
        // Service was passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Reads the whole stream in 10240-byte chunks until read returns zero or -1 at end of stream,
     * then returns the collected bytes.
     */
    public static byte[] convertStreamToByteArray(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buff = new byte[10240];
        int i;
        while ((i = is.read(buff, 0, buff.length)) > 0) {
            baos.write(buff, 0, i);
        }
        return baos.toByteArray(); // be sure to close InputStream in calling function
    }

    /**
     * Works depth-first: the children of a directory are deleted before the directory itself,
     * because File.delete only removes empty directories.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * The context argument is used only on the first call; later calls get the existing instance
     * whichever context they pass.
     */
    public static DirectoryUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DirectoryUtil(context);
        }
        return instance;
    }

    private String getInternalCacheDirectory() {
        String filePath = context.getCacheDir() + "/";
        return filePath;
    }

    /**
     * The result ends with a doubled separator, as in "<cache>//"; java.io.File collapses repeated
     * separators when a child name is joined to it.
     */
    private String getStorageDirectory() {
        String filePath = getInternalCacheDirectory();
        if (filePath != null) {
            filePath = filePath.concat("/");
        }
        return filePath;
    }

    public boolean createDirectory(String directoryName) {
        String storageDirectory = getStorageDirectory();
        File directory = new File(storageDirectory, directoryName);
        // Create directories if they does not exist
        if (!directory.isDirectory()) {
            // mkdirs also creates any missing parents; its return value is ignored because
            // exists() below decides the result.
            directory.mkdirs();
        }
        if (directory.exists()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean deleteDirectory(String directoryName) {
        String storageDirectory = getStorageDirectory();
        File src = new File(storageDirectory, directoryName);
        // Returns false only when nothing exists at the path; an existing target is removed
        // recursively and reported true even if some deletes fail.
        if (src.exists()) {
            deleteRecursive(src);
            return true;
        } else {
            return false;
        }
    }

    public Date getLastModifiedTimeOfFile(String fileName) {
        File file = new File(getStorageDirectory(), fileName);
        long lastModifiedTime = file.lastModified();
        // File.lastModified returns 0 for a missing file or on error, which maps to null here.
        if (lastModifiedTime > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(lastModifiedTime);
            return calendar.getTime();
        } else {
            return null;
        }
    }

    public boolean isExists(String sourcePath) {
        File source = new File(getStorageDirectory(), sourcePath);
        return source.exists();
    }

    public String readDataFromFile(String filename) {
        File file = new File(getStorageDirectory(), filename);
        StringBuilder stringBuilder = new StringBuilder();
        try (InputStream inputStream = new FileInputStream(file)) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = "";
            // readLine strips line terminators and they are not added back, so a file holding
            // "a\nb" returns "ab".
            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuilder.append(receiveString);
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public void writeDataToFileinStorage(String filename, String fileContents) throws FileNotFoundException {
        File file = new File(getStorageDirectory(), filename);
        // Opening truncates any existing file, and the text is written in the platform default
        // charset. A failure to open propagates as FileNotFoundException, while write failures are
        // only logged.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream)) {
            outputStreamWriter.write(fileContents);
            outputStreamWriter.close();
        } catch (IOException e) {
            LogUtils.w("Data Input Sample", "I/O Error " + Log.getStackTraceString(e));
        }
    }

    public String writeFileFromResourcesToFileSystem(int resourceId, String fileName) throws FileNotFoundException {
        File newFile = context.getFileStreamPath(fileName);
        // An existing file is reused as is, so the resource is copied only once and a changed
        // resource is not copied again.
        if (newFile.exists()) {
            return newFile.getAbsolutePath();
        }
        FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        InputStream fin = context.getResources().openRawResource(resourceId);
        byte[] buffer;
        try {
            //Convert the entire InputStream to a byte []:
            buffer = convertStreamToByteArray(fin);
            fin.close();
        } catch (IOException e) {
            e.printStackTrace();
            IOUtils.closeQuietly(fin);
            IOUtils.closeQuietly(fos);
            newFile.delete();
            return null;
        }
        try {
            OutputStream output = new BufferedOutputStream(fos);
            output.write(buffer);
            output.close();
            fos.close();
        } catch (IOException e) {
            LogUtils.i("Data Input Sample", "I/O Error");
            IOUtils.closeQuietly(fos);
            newFile.delete();
            return null;
        }
        return context.getFileStreamPath(fileName).getAbsolutePath();
    }
}
