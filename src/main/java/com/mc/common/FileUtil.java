package com.mc.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Reads and writes whole UTF-8 text files. A path is taken relative to the given directory unless
 * it is absolute.
 */
public class FileUtil
{
    /** @return the content of the file, or "" when it is missing or cannot be read */
    public static String readFile(String dir, String path)
    {
        File file = resolve(dir, path);

        if (!file.isFile())
            return "";

        try
        {
            return Files.readString(file.toPath(), StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            Log.error("Cannot read " + file.getAbsolutePath(), e);
            return "";
        }
    }

    /**
     * Writes the content to the file, creating its folder first if needed.
     *
     * @return whether the file was written
     */
    public static boolean writeFile(String dir, String path, String content)
    {
        File file = resolve(dir, path);

        try
        {
            file.getAbsoluteFile().getParentFile().mkdirs();

            // write a temporary file and move it in place, so readers never see half a file
            Path temporary = new File(file.getAbsolutePath() + ".tmp").toPath();
            Files.writeString(temporary, content, StandardCharsets.UTF_8);
            Files.move(temporary, file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            return true;
        }
        catch (IOException e)
        {
            Log.error("Cannot write " + file.getAbsolutePath(), e);
            return false;
        }
    }

    private static File resolve(String dir, String path)
    {
        File file = new File(path);

        return file.isAbsolute() ? file : new File(dir, path);
    }
}
