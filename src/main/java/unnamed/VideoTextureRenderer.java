/*
 * OpenGL ES 2.0 renderer that draws video frames arriving on a SurfaceTexture, taking colour from
 * the left half of each frame and alpha from the right half. onSurfaceCreated compiles the shaders
 * and makes the external texture, a new SurfaceTexture and a new Surface, then gives the Surface
 * to listener and releases the previous pair. onSurfaceChanged records the size; onDrawFrame
 * clears, latches a pending frame and draws a full-viewport quad cropped toward targetAspectRatio.
 * The volatile fields may be written from other threads and are read on the GL thread.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class VideoTextureRenderer implements GLSurfaceView.Renderer {
    public Surface surface;
    public SurfaceReadyCallback listener;
    public int surfaceWidth;
    public int surfaceHeight;
    public SurfaceTexture surfaceTexture;
    public int textureId;
    public int program;
    /**
     * Raised when a new frame is pending; onDrawFrame lowers it before updateTexImage, so each
     * raise leads to one latch.
     */
    public volatile boolean frameAvailable;
    /**
     * Stays true after the first latched frame, so later draws without a new frame show the last
     * one again.
     */
    public boolean hasFrame;
    /**
     * Width-to-height ratio to crop to; zero or less turns cropping off.
     */
    public volatile float targetAspectRatio;
    public volatile float clearRed;
    public volatile float clearGreen;
    public volatile float clearBlue;
    public volatile float clearAlpha;
    public final float[] textureMatrix;
    /**
     * Four clip-space corners in triangle-strip order, (-1,-1), (1,-1), (-1,1), (1,1), matched one
     * to one by the texture coordinates (0,0) to (1,1).
     */
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer texCoordBuffer;
    public final VideoSurfaceView.Callback surfaceCallback;

    public VideoTextureRenderer(VideoSurfaceView.Callback aVar) {
        this.surfaceCallback = aVar;
        this.textureMatrix = new float[16];
        // 32 bytes hold eight floats. The buffer is direct and in native order for
        // glVertexAttribPointer, and its position is reset to 0 after put so GL reads from the
        // first float.
        FloatBuffer e = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        e.put(new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f});
        ((Buffer) e).position(0);
        this.vertexBuffer = e;
        FloatBuffer e2 = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        e2.put(new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f});
        ((Buffer) e2).position(0);
        this.texCoordBuffer = e2;
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(clearRed, clearGreen, clearBlue, clearAlpha);
        GLES20.glClear(16384);
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // Until onSurfaceCreated has run there is no SurfaceTexture, so only the clear colour
        // shows.
        if (surfaceTexture == null) {
            return;
        }
        // Lowering the flag before updateTexImage means a frame announced during the update raises
        // it again and is latched on the next draw.
        if (this.frameAvailable) {
            this.frameAvailable = false;
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(this.textureMatrix);
            this.hasFrame = true;
        }
        if (this.hasFrame) {
            GLES20.glUseProgram(this.program);
            int glGetAttribLocation = GLES20.glGetAttribLocation(this.program, "aPosition");
            int glGetAttribLocation2 = GLES20.glGetAttribLocation(this.program, "aTexCoord");
            GLES20.glEnableVertexAttribArray(glGetAttribLocation);
            GLES20.glVertexAttribPointer(glGetAttribLocation, 2, 5126, false, 0, (Buffer) this.vertexBuffer);
            GLES20.glEnableVertexAttribArray(glGetAttribLocation2);
            GLES20.glVertexAttribPointer(glGetAttribLocation2, 2, 5126, false, 0, (Buffer) this.texCoordBuffer);
            int glGetUniformLocation = GLES20.glGetUniformLocation(this.program, "uTextureMatrix");
            GLES20.glUniformMatrix4fv(glGetUniformLocation, 1, false, this.textureMatrix, 0);
            // Texture unit 0 (33984) gets the external texture (36197), and uVideoTexture is
            // pointed at unit 0.
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(36197, this.textureId);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "uVideoTexture"), 0);
            float f = this.targetAspectRatio;
            int height = this.surfaceHeight;
            // A height below 1 counts as 1, so a zero-height surface cannot cause a division by
            // zero.
            float f2 = (float) this.surfaceWidth / (height >= 1 ? height : 1);
            // Crops vertically when the surface is wider than the target ratio, horizontally when it is narrower.
            float f3 = 1.0f;
            float f4;
            float f5 = 0.0f;
            float f6;
            // Example: a target of 1.0 on a 1920x1080 surface gives f2 ≈ 1.778, so uCropScale is
            // (1, 0.5625) and uCropOffset is (0, 0.21875).
            if (f > 0.0f && f2 > f) {
                f4 = f / f2;
                f6 = (1.0f - f4) / 2.0f;
            } else if (f > 0.0f && f2 < f) {
                // Example: a target of 1.0 on a 1080x1920 surface gives f2 = 0.5625, so uCropScale
                // is (0.5625, 1) and uCropOffset is (0.21875, 0).
                f3 = f2 / f;
                f5 = (1.0f - f3) / 2.0f;
                f4 = 1.0f;
                f6 = 0.0f;
            } else {
                f6 = 0.0f;
                f4 = 1.0f;
            }
            GLES20.glUniform2f(GLES20.glGetUniformLocation(this.program, "uCropScale"), f3, f4);
            GLES20.glUniform2f(GLES20.glGetUniformLocation(this.program, "uCropOffset"), f5, f6);
            // Mode 5 is GL_TRIANGLE_STRIP, so the four vertices form two triangles that cover the
            // viewport.
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(glGetAttribLocation);
            GLES20.glDisableVertexAttribArray(glGetAttribLocation2);
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Both flags are reset because the texture made below holds no frame yet.
        this.frameAvailable = false;
        this.hasFrame = false;
        int glCreateShader = GLES20.glCreateShader(35633);
        GLES20.glShaderSource(glCreateShader, "\n            attribute vec4 aPosition;\n            attribute vec4 aTexCoord;\n            uniform mat4 uTextureMatrix;\n            varying vec2 vTexCoord;\n\n            void main() {\n                gl_Position = aPosition;\n                vTexCoord = (uTextureMatrix * aTexCoord).xy;\n            }\n        ");
        GLES20.glCompileShader(glCreateShader);
        int glCreateShader2 = GLES20.glCreateShader(35632);
        // The fragment shader reads rgb at x times 0.5 and alpha from the red channel at 0.5 plus
        // x times 0.5, so each source frame must carry the picture on the left and its alpha mask
        // on the right.
        GLES20.glShaderSource(glCreateShader2, "\n            #extension GL_OES_EGL_image_external : require\n            precision mediump float;\n            uniform samplerExternalOES uVideoTexture;\n            varying vec2 vTexCoord;\n            uniform vec2 uCropScale;\n            uniform vec2 uCropOffset;\n\n            void main() {\n                vec2 contentTexCoord = vTexCoord * uCropScale + uCropOffset;\n                vec3 rgb = texture2D(\n                    uVideoTexture,\n                    vec2(contentTexCoord.x * 0.5, contentTexCoord.y)\n                ).rgb;\n                float alpha = texture2D(\n                    uVideoTexture,\n                    vec2(0.5 + contentTexCoord.x * 0.5, contentTexCoord.y)\n                ).r;\n                gl_FragColor = vec4(rgb, alpha);\n            }\n        ");
        GLES20.glCompileShader(glCreateShader2);
        int glCreateProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(glCreateProgram, glCreateShader);
        GLES20.glAttachShader(glCreateProgram, glCreateShader2);
        GLES20.glLinkProgram(glCreateProgram);
        GLES20.glDeleteShader(glCreateShader);
        GLES20.glDeleteShader(glCreateShader2);
        this.program = glCreateProgram;
        int[] iArr = new int[1];
        GLES20.glGenTextures(1, iArr, 0);
        GLES20.glBindTexture(36197, iArr[0]);
        GLES20.glTexParameteri(36197, 10241, 9729);
        GLES20.glTexParameteri(36197, 10240, 9729);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        this.textureId = iArr[0];
        // The old Surface and SurfaceTexture are set aside and released only after listener has
        // received the new Surface.
        SurfaceTexture oldSurfaceTexture = this.surfaceTexture;
        Surface oldSurface = this.surface;
        SurfaceTexture surfaceTexture = new SurfaceTexture(this.textureId);
        surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener2(this));
        this.surfaceTexture = surfaceTexture;
        Surface surface = new Surface(this.surfaceTexture);
        SurfaceReadyCallback callback = this.listener;
        if (callback != null) {
            callback.invoke(surface);
        }
        this.surface = surface;
        if (oldSurface != null) {
            oldSurface.release();
        }
        if (oldSurfaceTexture != null) {
            oldSurfaceTexture.release();
        }
        // Blending SRC_ALPHA with ONE_MINUS_SRC_ALPHA (770, 771) lets the shader's alpha show what
        // lies beneath.
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
        GLES20.glClearColor(this.clearRed, this.clearGreen, this.clearBlue, this.clearAlpha);
    }
}
