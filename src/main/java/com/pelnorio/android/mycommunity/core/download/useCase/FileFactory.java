/*
 * Lazily creates one shared FileFactory and converts URI strings, such as the local URIs that
 * DownloadManager reports, into File objects.
 */
package com.pelnorio.android.mycommunity.core.download.useCase;

import com.pelnorio.android.mycommunity.core.util.Preconditions;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class FileFactory {
    private static FileFactory instance;

    private FileFactory() {}

    public static FileFactory create() {

        if (instance == null) {
            instance = new FileFactory();
        }
        return instance;
    }
    /**
     * new File(URI) accepts only absolute hierarchical file: URIs and throws
     * IllegalArgumentException for anything else.
     */
    public File toFile(String uri) throws URISyntaxException {
        Preconditions.checkNotNull(uri, "Uri can't be null");
        return new File(new URI(uri));
    }
}
