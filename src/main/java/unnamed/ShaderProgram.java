/*
 * Builds and links an OpenGL ES 2.0 program from vertex and fragment sources, makes it current,
 * and records its active attributes and uniforms by name. The program handle is created in the
 * field initializer, before the constructor's shader work runs. compileAndAttachShader handles one
 * stage at a time, and enableAttribute later looks up and enables a named attribute array. Every
 * call needs a current GL context on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.HashMap;

public final class ShaderProgram {
    public final Attribute2[] attributes;
    public final HashMap attributeMap;
    public final int programId = GLES20.glCreateProgram();
    public final Uniform[] uniforms;
    public final HashMap uniformMap;

    public ShaderProgram(final String vertexSource, final String fragmentSource) throws GlChecks.GlException {
        super();
        GlChecks.checkError();
        try {
            compileAndAttachShader(programId, 35633, vertexSource);
            compileAndAttachShader(programId, 35632, fragmentSource);
        } catch (GlChecks.GlException e) {
            GLES20.glDeleteProgram(programId);
            throw e;
        }
        GLES20.glLinkProgram(programId);

        final int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(programId, 35714, linkStatus, 0);

        // The link status has to be 1; the message passed along includes the program info log.
        GlChecks.checkCondition("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(programId), linkStatus[0] == 1);

        GLES20.glUseProgram(programId);

        attributeMap = new HashMap();
        int[] count = new int[1];
        // For each active attribute index, a buffer sized to the longest attribute name is filled
        // by glGetActiveAttrib and cut to the name's real length.
        GLES20.glGetProgramiv(programId, 35721, count, 0);
        attributes = new Attribute2[count[0]];
        for (int i = 0; i < count[0]; ++i) {
            int programId2 = programId;
            int[] length = new int[1];
            GLES20.glGetProgramiv(programId2, 35722, length, 0);
            int l = length[0];
            byte[] name = new byte[l];
            GLES20.glGetActiveAttrib(programId2, i, l, new int[1], 0, new int[1], 0, new int[1], 0, name, 0);
            // Cut the name at its terminating zero byte
            int j = 0;
            while (true) {
                // If no zero byte is found, the whole buffer length is kept.
                if (j < l) {
                    if (name[j] == 0) {
                        l = j;
                        break;
                    } else ++j;
                } else break;
            }
            String s1 = new String(name, 0, l);
            GLES20.glGetAttribLocation(programId2, s1);
            Attribute2 attribute = new Attribute2();
            attributes[i] = attribute;
            // Names map to their Attribute2 entries; the array holds the same entries in index
            // order.
            attributeMap.put(s1, attribute);
        }
        uniformMap = new HashMap();
        count = new int[1];
        // Uniforms are read the same way, by index, with a buffer sized to the longest active
        // uniform name.
        GLES20.glGetProgramiv(programId, 35718, count, 0);
        uniforms = new Uniform[count[0]];
        for (int i = 0; i < count[0]; ++i) {
            int programId2 = programId;
            int[] length = new int[1];
            GLES20.glGetProgramiv(programId2, 35719, length, 0);
            int[] size = new int[1];
            int l = length[0];
            byte[] name = new byte[l];
            GLES20.glGetActiveUniform(programId2, i, l, new int[1], 0, new int[1], 0, size, 0, name, 0);
            int j = 0;
            while (true) {
                if (j < l) {
                    if (name[j] == 0) {
                        l = j;
                        break;
                    } else ++j;
                } else break;
            }
            String s = new String(name, 0, l);
            GLES20.glGetUniformLocation(programId2, s);
            Uniform uniform = new Uniform();
            uniforms[i] = uniform;
            uniformMap.put(s, uniform);
        }
        GlChecks.checkError();
    }

    /**
     * Compiles one shader stage and attaches it. The info log is read before any deletion so it
     * can go into the failure message with the source. Deleting right after attaching only marks
     * the shader, which stays alive while attached.
     */
    public static void compileAndAttachShader(final int programId, final int type, final String shaderSource) throws GlChecks.GlException {
        final int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderSource);

        GLES20.glCompileShader(shader);
        final int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);

        final String infoLog = GLES20.glGetShaderInfoLog(shader);
        if (compileStatus[0] != 1) {
            GLES20.glDeleteShader(shader);
        }
        GlChecks.checkCondition(infoLog + ", source: \n" + shaderSource, compileStatus[0] == 1);

        GLES20.glAttachShader(programId, shader);
        GLES20.glDeleteShader(shader);
        GlChecks.checkError();
    }

    /**
     * Looks up the location on each call and enables that vertex array; a name that is not an
     * active attribute yields -1.
     */
    public final int enableAttribute(final String name) throws GlChecks.GlException {
        final int location = GLES20.glGetAttribLocation(programId, name);
        GLES20.glEnableVertexAttribArray(location);
        GlChecks.checkError();
        return location;
    }

    public static final class Attribute2 {
    }

    public static final class Uniform {
    }
}
