/*
 * One class holds several unrelated roles, and the constructor picks one by setting kind plus the
 * meaning of the shared fields index and data. The roles are: a bitmap-to-bytes transcoder (data
 * is the compress format, index the quality), a seek listener for adjustment rows (data is an
 * AdjustFragment, index the row), a lazy codec list (data is a codec array, index the list kind),
 * and an EGL context factory (data is the view, index the attribute key). It is also a growable
 * long list (index is the count) and a byte reader for variable-length integers (index is bytes
 * consumed). Only methods matching the construction may be called, because others cast data to the
 * wrong type.
 */
package app.render;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;
import android.view.View;

import app.adjust.AdjustFragment;
import app.adjust.SeekListener;
import app.adjust.SeekRow;
import app.loader.CodecInfoSource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.engine.Resource;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzAdjustActivity;

import core.Component;

import descriptor.Descriptor;
import descriptor.DescriptorMode;

import extractor.DataSource;

import U.AdjustFilter;

import model.AdjustParam;

import android.opengl.GLSurfaceView;
import gl.GlErrors;
import com.caldano.pixzlab.latestfilter.core.environment.SurfaceFitView;

import jp.co.cyberagent.android.gpuimage.GLTextureView;
import glview.GlTextureView;

import gpu.DualUniformFilter;
import gpu.LevelFilter;
import gpu.PairUniformFilter;
import gpu.SingleUniformFilter;
import gpu.TripleUniformFilter;
import gpu.UniformFilter;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import com.bumptech.glide.load.Options;

import app.bytestream.BufferReader;

import app.text.StringFormatter;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import upstream.OpenException;
import upstream.ReadException;
import upstream.SourceException;
import upstream.StreamException;
import upstream.TransferException;

public final class GraphicsHelper implements ResourceTranscoder, SeekListener, CodecInfoSource, GLSurfaceView.EGLContextFactory, Component, GLTextureView.EGLContextFactory, app.editor.frames.FrameListener {
    /**
     * Count, position, quality or attribute key, depending on the role chosen at construction.
     */
    public int index;
    /**
     * Role-specific payload. Each method casts it to the type its role expects.
     */
    public Object data;
    public int kind;

    /**
     * Any kind other than 6, 8 or 10 is rewritten to kind 1, the JPEG transcoder at quality 100.
     */
    public GraphicsHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.data = new BufferReader(8);
                break;
            case 8:
                this.data = new long[32];
                break;
            case 10:
                this.data = DescriptorMode.DEFAULT;
                break;
            default:
                this.kind = 1;
                this.data = Bitmap.CompressFormat.JPEG;
                this.index = 100;
                break;
        }
    }

    public static GraphicsHelper create() {
        return new GraphicsHelper(10);
    }

    /**
     * Maps the raw slider value through the row's parameter and writes it into the filter target's
     * uniform. The filter type decides which target class and which uniform slot receive it. It
     * then refreshes the row label and pushes the updated model to the activity.
     */
    @Override
    public void onValueChanged(float value) {
        AdjustFilter model = ((AdjustFragment) this.data).model;
        int position = this.index;
        AdjustFilter filter = model;
        float tmp_value;

        switch (filter.type) {
            case 0: {
                // The field is updated before setFloat, so the stored value and the uploaded
                // uniform stay the same.
                UniformFilter target = (UniformFilter) filter.target;
                target.setFloat(target.value = ((AdjustParam) filter.params.get(position)).toFilterValue(value), target.valueLocation);
                break;
            }
            case 1:
                ((LevelFilter) filter.target).setValue(((AdjustParam) filter.params.get(position)).toFilterValue(value));
                break;
            case 2: {
                UniformFilter target = (UniformFilter) filter.target;
                target.setFloat(target.value = ((AdjustParam) filter.params.get(position)).toFilterValue(value), target.valueLocation);
                break;
            }
            case 3:
                tmp_value = ((AdjustParam) filter.params.get(position)).toFilterValue(value);
                // For two-slot filters the row index picks the slot. Row 0 writes the second value
                // and row 1 writes the first. Other rows change nothing.
                switch (position) {
                    case 0: {
                        DualUniformFilter target = (DualUniformFilter) filter.target;
                        target.secondValue = tmp_value;
                        target.setFloat(tmp_value, target.secondValueLocation);
                        break;
                    }
                    case 1: {
                        DualUniformFilter target = (DualUniformFilter) filter.target;
                        target.value = tmp_value;
                        target.setFloat(tmp_value, target.valueLocation);
                        break;
                    }
                }
                break;
            case 4:
                ((UniformFilter) filter.target).setValue(((AdjustParam) filter.params.get(position)).toFilterValue(value));
                break;
            case 5:
                tmp_value = ((AdjustParam) filter.params.get(position)).toFilterValue(value);
                switch (position) {
                    case 0: {
                        TripleUniformFilter target = (TripleUniformFilter) filter.target;
                        target.firstValue = tmp_value;
                        target.setFloat(tmp_value, target.firstLocation);
                        break;
                    }
                    case 1: {
                        TripleUniformFilter target = (TripleUniformFilter) filter.target;
                        target.secondValue = tmp_value;
                        target.setFloat(tmp_value, target.secondLocation);
                        break;
                    }
                    case 2: {
                        TripleUniformFilter target = (TripleUniformFilter) filter.target;
                        target.thirdValue = tmp_value;
                        target.setFloat(tmp_value, target.thirdLocation);
                        break;
                    }
                }
                break;
            case 6: {
                UniformFilter target = (UniformFilter) filter.target;
                target.setFloat(target.value = ((AdjustParam) filter.params.get(position)).toFilterValue(value), target.valueLocation);
                break;
            }
            case 7: {
                SingleUniformFilter target = (SingleUniformFilter) filter.target;
                target.setFloat(target.level = ((AdjustParam) filter.params.get(position)).toFilterValue(value), target.levelLocation);
                break;
            }
            case 8: {
                UniformFilter target = (UniformFilter) filter.target;
                target.value = ((AdjustParam) filter.params.get(position)).toFilterValue(value);
                // An uninitialized filter only stores the value, and nothing is uploaded.
                if (target.initialized) {
                    target.setFloat(target.value, target.valueLocation);
                }
                break;
            }
            case 9:
                tmp_value = ((AdjustParam) filter.params.get(position)).toFilterValue(value);
                switch (position) {
                    case 0: {
                        PairUniformFilter target = (PairUniformFilter) filter.target;
                        target.firstValue = tmp_value;
                        target.setFloat(tmp_value, target.firstLocation);
                        break;
                    }
                    case 1: {
                        PairUniformFilter target = (PairUniformFilter) filter.target;
                        target.secondValue = tmp_value;
                        target.setFloat(tmp_value, target.secondLocation);
                        break;
                    }
                }
                break;
            // Any unlisted type is treated as a two-value filter.
            default:
                tmp_value = ((AdjustParam) filter.params.get(position)).toFilterValue(value);
                switch (position) {
                    case 0:
                        ((DualUniformFilter) filter.target).setValue(tmp_value);
                        break;
                    case 1: {
                        DualUniformFilter target = (DualUniformFilter) filter.target;
                        target.secondValue = tmp_value;
                        // The uploaded uniform is scaled to a fraction while the stored field
                        // keeps the unscaled value. Example: 50 is stored as 50 and uploaded as
                        // 0.5.
                        target.setFloat((float) (tmp_value / 100.0), target.secondValueLocation);
                        break;
                    }
                }
                break;
        }
        // The label shows the slider value truncated toward zero. Example: 42.7 shows "42".
        String tmpString = "" + (int) value;
        ((AdjustFragment) this.data).rows.get(this.index).valueView.setText(tmpString);
        ((LabPixzAdjustActivity) ((AdjustFragment) this.data).requireActivity()).addOrUpdateFilter(((AdjustFragment) this.data).model);
    }

    /**
     * The codec array is loaded on first use. index is passed as the MediaCodecList kind, so this
     * role needs data to start out null.
     */
    @Override
    public android.media.MediaCodecInfo getCodecInfo(int index) {
        if ((MediaCodecInfo[]) this.data == null) {
            this.data = new MediaCodecList(this.index).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.data)[index];
    }

    /**
     * Appends one value, and when the array is full it doubles its length first. Example: the
     * default 32 slots grow to 64 on the 33rd add.
     */
    public void addLong(long value) {
        int size = this.index;
        long[] values = (long[]) this.data;
        if (size == values.length) {
            this.data = Arrays.copyOf(values, size * 2);
        }
        long[] buffer = (long[]) this.data;
        int position = this.index;
        this.index = position + 1;
        buffer[position] = value;
    }

    /**
     * Only meaningful for kind 10, where data is a DescriptorMode.
     */
    public Descriptor toDescriptor() {
        return new Descriptor(this.index, (DescriptorMode) this.data);
    }

    /**
     * Builds an attribute list only when the view requests a nonzero client version, giving
     * [index, version, EGL_NONE]. Otherwise it passes null and EGL uses its default version.
     */
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        int[] attribute_list = null;

        switch (this.kind) {
            // Kind 5 reads the version from a SurfaceFitView. Every other kind expects a
            // GlTextureView.
            case 5:
                if (((SurfaceFitView) this.data).contextClientVersion != 0)
                {
                    attribute_list = new int[]{this.index, ((SurfaceFitView) this.data).contextClientVersion, EGL10.EGL_NONE };
                }
                return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribute_list);
            default:
                if (((GlTextureView) this.data).contextClientVersion != 0) {
                    attribute_list = new int[]{this.index, ((GlTextureView) this.data).contextClientVersion, EGL10.EGL_NONE };
                }

                return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribute_list);
        }

    }

    /**
     * A failed destroy is logged with the display and context, then reported as a RuntimeException
     * carrying the EGL error code. The two branches differ only in how the message is formatted.
     */
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        switch (this.kind) {
            case 5:
                if (!egl.eglDestroyContext(display, context)) {
                    Log.e("DefaultContextFactory", "display:" + display + " context: " + context);
                    String msg = GlErrors.errorMessage(egl.eglGetError(), "eglDestroyContex");
                    throw new RuntimeException(msg);
                }
                return;
            default:
                if (!egl.eglDestroyContext(display, context)) {
                    Log.e("DefaultContextFactory", "display:" + display + " context: " + context);
                    String msg = StringFormatter.concat("eglDestroyContex failed: ", egl.eglGetError());
                    throw new RuntimeException(msg);
                }
                return;
        }

    }

    @Override
    public boolean isFeatureSupported(String name, String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(name);
    }

    public long getValueAt(int i) {
        int size = this.index;
        // Bounds are checked against the count of added values, not the array length, so unused
        // slots cannot be read.
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + i + ", size is " + size);
        }
        return ((long[]) this.data)[i];
    }

    // Reads a variable-length integer whose width is given by the leading one bit of the first byte.
    public long readVarInt(DataSource extractorInput) throws ReadException, StreamException, TransferException, SourceException, OpenException, EOFException, InterruptedIOException {
        // Reads one byte. Counting the zero bits before its first set bit gives how many more
        // bytes follow.
        extractorInput.readFully(((BufferReader) this.data).data, 0, 1, false);
        int firstByteValue = ((BufferReader) this.data).data[0] & 255;
        // A zero first byte has no marker bit and returns Long.MIN_VALUE as a sentinel, without
        // reading more or advancing index.
        if (firstByteValue == 0) {
            return Long.MIN_VALUE;
        }
        int vintWidth = 0;
        int mask = 128;
        // Example: first byte 0x41 stops with mask 64 and width 1.
        while ((firstByteValue & mask) == 0) {
            mask >>= 1;
            vintWidth++;
        }
        // Clears the marker bit. For 0x41 this leaves 1.
        long value = firstByteValue & (mask ^ -1);
        // The follow-on bytes land after the first byte in the same buffer. A nonzero first byte
        // allows at most 7 of them, 8 bytes in all.
        extractorInput.readFully(((BufferReader) this.data).data, 1, vintWidth, false);
        for (int i = 0; i < vintWidth; i++) {
            // Each byte is appended big-endian. Example: 1 followed by 0x02 gives 258.
            value = (value << 8) + (((BufferReader) this.data).data[i + 1] & 255);
        }
        // Counts the first byte plus every follow-on byte. The example above advances index by 2.
        this.index += vintWidth + 1;
        return (long) value;
    }

    @Override
    public boolean isFeatureRequired(String feature, android.media.MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    /**
     * Always true in every role.
     */
    @Override
    public boolean secureDecodersExplicit() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Compresses with the stored format and quality, then recycles the input bitmap resource, so
     * the caller must not use it again.
     */
    @Override
    public Resource transcode(Resource value, Options options) {
        ByteArrayOutputStream allocation = new ByteArrayOutputStream();
        ((Bitmap) value.get()).compress((Bitmap.CompressFormat) this.data, this.index, allocation);
        value.recycle();
        return new BytesResource(allocation.toByteArray());
    }

    @Override
    public int getCodecCount() {
        if ((MediaCodecInfo[]) this.data == null) {
            this.data = new MediaCodecList(this.index).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.data).length;
    }

    /**
     * Sets all three fields directly and skips the defaults the kind-only constructor would pick.
     */
    public GraphicsHelper(int index, int kind, Object data) {
        this.kind = kind;
        this.data = data;
        this.index = index;
    }

    public GraphicsHelper(int kind, View view) {
        this.kind = kind;
        this.data = view;
        // EGL_CONTEXT_CLIENT_VERSION
        this.index = 12440;
    }

    public GraphicsHelper(SurfaceFitView s) {
        // Kind 5 takes the SurfaceFitView branches for context creation and destruction.
        this(5, s);
    }

    public GraphicsHelper(GlTextureView u) {
        this(11, u);
    }

    /**
     * Starts an empty long list with 32 slots.
     */
    public GraphicsHelper() {
        this.kind = 8;
        this.data = new long[32];
    }

    /**
     * Kind 7 records in index whether either flag is set, as 1 or 0.
     */
    public GraphicsHelper(boolean isSingleInstance, boolean bottomSheetStyle) {
        this.kind = 7;
        this.index = (isSingleInstance || bottomSheetStyle) ? 1 : 0;
    }
}
