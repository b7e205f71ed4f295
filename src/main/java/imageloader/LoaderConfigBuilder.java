package imageloader;

import android.content.Context;

import java.util.concurrent.Executor;

import decoding.BitmapDecoder;
import diskcache.DiskCache;
import naming.FileNameGenerator;
import pipeline.PipelineComponent;

/**
 * Settings for a LoaderConfig. PixzlLabEditorApp fills every field directly and then builds the
 * config from it.
 */
public final class LoaderConfigBuilder {
    public Context context;
    public Executor taskExecutor;
    public Executor cachedTaskExecutor;
    public boolean customExecutor;
    public boolean customExecutorForCachedImages;
    /** Memory cache of decoded bitmaps (a PipelineComponent built with its size). */
    public PipelineComponent memoryCache;
    public DiskCache diskCache;
    public FileNameGenerator fileNameGenerator;
    /** Stream opener for the image URIs (a PipelineComponent built with the context). */
    public PipelineComponent downloader;
    public BitmapDecoder decoder;
    public DisplayOptions displayOptions;
}
