/*
 * Reads, writes and deletes text files in the app's cache directory, and has a second writer that
 * targets a "files" subdirectory it creates on demand. One shared instance, built by getInstance
 * from the first context passed in, holds the application context that every path is resolved
 * against. Failures surface in different ways: a file that cannot be opened for writing throws, a
 * failed write is logged, and a failed read returns whatever text was collected.
 */
package com.evrizo.mobile.android;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import logging.Logger2;
import org.apache.commons.io.IOUtils;

/**
 * This class covers the following functionality:
 * . reads a file from the app cache directory
 * . writes a file to the app cache directory
 * . writes a file under the "files" directory of the app cache
 * . deletes a cache file or directory
 */
public final class FileCache
{
    // the application context, or the component passed to the constructor
    public final Object context;
    /**
     * Set once by getInstance; later calls return it whatever context they pass.
     */
    public static FileCache instance;

    public FileCache(final Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileCache getInstance(final Context context) {
        if (instance == null)
        {
            instance = new FileCache(context);
        }
        return instance;
    }

    public String getCacheDirPath()
    {
        // The trailing slash is harmless because callers pass this string as the parent to File,
        // which joins it to the child name.
        return ((Context) context).getCacheDir() + "/";
    }
    /**
     * Overwrites any existing file with the text in the platform default charset;
     * FileNotFoundException from opening the stream propagates, while a write error is logged and
     * swallowed.
     */
    public void writeCacheFile(String fileName, String json) throws FileNotFoundException {
        File dataFile=new File(this.getCacheDirPath(), fileName);
        FileOutputStream fos = new FileOutputStream(dataFile);

        try
        {
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(json);
            osw.close();
        }
        catch(IOException e)
        {
            Logger2.log(Log.INFO,"Data Input Sample","I/O Error");
            IOUtils.closeQuietly(fos);
            return;
        }
    }
    /**
     * Lines are appended without their terminators, so a file holding "a", a newline and "b" reads
     * back as "ab"; a missing file prints a stack trace and returns an empty string.
     */
    public String readCacheFile(String fileName)
    {
        StringBuilder stringBuilder = new StringBuilder();
        File dataFile = new File(this.getCacheDirPath(), fileName);
        FileInputStream inputStream = null;
        try
        {
            inputStream = new FileInputStream(dataFile);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            while((line=reader.readLine())!=null)
            {
                stringBuilder.append(line);
            }

            inputStream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            IOUtils.closeQuietly(inputStream);
        }

        return stringBuilder.toString();
    }

    /**
     * Returns the written file, or null when the write fails; the subdirectory sits under the
     * cache directory, not the app's files directory.
     */
    public File writeFilesDirFile(String fileName, String json) throws FileNotFoundException
    {
        File file = new File(((Context) context).getCacheDir(), "files");
        file.mkdirs();
        File dataFile = new File(file, fileName);
        FileOutputStream fos = new FileOutputStream(dataFile);
        try
        {
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(json);
            osw.close();
        }
        catch(IOException e)
        {
            Logger2.log(Log.INFO,"Data Input Sample","I/O Error");
            IOUtils.closeQuietly(fos);
            return null;
        }

        return dataFile;
    }

    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // Children are deleted first because a directory can only be deleted once it is empty.
            for (File child : children)
            {
                deleteRecursively(child);
            }
        }

        file.delete();
    }

    /**
     * Returns whether the path existed beforehand, not whether deletion succeeded, and works for a
     * single file or a whole directory tree.
     */
    public boolean deleteCacheFile(String fileName)
    {
        File file = new File(getCacheDirPath(), fileName);
        if (file.exists())
        {
            deleteRecursively(file);
            return true;
        }

        return false;
    }
}
