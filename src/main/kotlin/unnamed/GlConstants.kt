/*
 * Wraps the Android GLES20 and GLES30 bindings in top-level functions that take GL object names
 * and enums as UInt and call toInt before each call. toInt keeps the same 32 bits, so a UInt goes
 * through Int and back unchanged. Each constant's type matches the parameter of the wrapper it
 * feeds: most are UInt enums, GL_CLAMP_TO_EDGE is an Int for glTexParameteri, and GL_NEAREST and
 * GL_LINEAR are Floats for glTexParameterf. Functions that generate or delete arrays of names go
 * through withSignedArray, which hands GLES a signed copy and copies the entries back.
 */
package unnamed

import android.opengl.GLES20
import android.opengl.GLES30
import java.nio.Buffer
import java.nio.FloatBuffer

/**
 * An Int, so it compares directly against the IntArray entries filled by glGetShaderiv and
 * glGetProgramiv.
 */
val GL_TRUE: Int = 1

val GL_NO_ERROR: UInt = 0u

val GL_SHADER_STORAGE_BUFFER: UInt = 37074u

val GL_VIEWPORT: UInt = 2978u

val GL_UNSIGNED_BYTE: UInt = 5121u

val GL_FLOAT: UInt = 5126u

val GL_RGBA: UInt = 6408u

val GL_TRIANGLES: UInt = 4u
val GL_TRIANGLE_FAN: UInt = 6u
val GL_TRIANGLE_STRIP: UInt = 5u

val GL_TEXTURE0: UInt = 33984u

val GL_TEXTURE_EXTERNAL_OES: UInt = 36197u

val GL_TEXTURE_MIN_FILTER: UInt = 10241u
val GL_TEXTURE_MAG_FILTER: UInt = 10240u

val GL_TEXTURE_WRAP_S: UInt = 10242u
val GL_TEXTURE_WRAP_T: UInt = 10243u

/**
 * Int rather than UInt because it is passed as the param of glTexParameteri.
 */
val GL_CLAMP_TO_EDGE: Int = 33071


/**
 * Floats so they can be passed as the param of glTexParameterf with no conversion.
 */
val GL_NEAREST: Float = 9728f
val GL_LINEAR: Float = 9729f

val GL_FRAMEBUFFER: UInt = 36160u
val GL_FRAMEBUFFER_COMPLETE: UInt = 36053u
val GL_COLOR_ATTACHMENT0: UInt = 36064u

val GL_COMPILE_STATUS: UInt = 35713u
val GL_LINK_STATUS: UInt = 35714u

val GL_VERTEX_SHADER: UInt = 35633u
val GL_FRAGMENT_SHADER: UInt = 35632u



fun glActiveTexture(texture: UInt) {
    GLES20.glActiveTexture(texture.toInt())
}

fun glAttachShader(program: UInt, shader: UInt) {
    GLES20.glAttachShader(program.toInt(), shader.toInt())
}

fun glBindBuffer(target: UInt, buffer: UInt) {
    GLES20.glBindBuffer(target.toInt(), buffer.toInt())
}

fun glBindBufferBase(target: UInt, index: UInt, buffer: UInt) {
    GLES30.glBindBufferBase(target.toInt(), index.toInt(), buffer.toInt())
}

fun glBindFramebuffer(target: UInt, framebuffer: UInt) {
    GLES20.glBindFramebuffer(target.toInt(), framebuffer.toInt())
}

fun glBindTexture(target: UInt, texture: UInt) {
    GLES20.glBindTexture(target.toInt(), texture.toInt())
}

/**
 * Passes null data, so GL allocates size bytes of storage for the bound buffer without
 * initializing it.
 */
fun glBufferData(target: UInt, size: Int, usage: UInt) {
    GLES20.glBufferData(target.toInt(), size, null, usage.toInt())
}

fun glCheckFramebufferStatus(target: UInt): UInt {
    return GLES20.glCheckFramebufferStatus(target.toInt()).toUInt()
}

fun glCompileShader(shader: UInt) {
    GLES20.glCompileShader(shader.toInt())
}

fun glCreateProgram(): UInt {
    return GLES20.glCreateProgram().toUInt()
}

fun glCreateShader(type: UInt): UInt {
    return GLES20.glCreateShader(type.toInt()).toUInt()
}

/**
 * Every entry of buffers is copied, but only indices 0 until n are written back, and deletion
 * leaves those names as they were.
 */
fun glDeleteBuffers(n: Int, buffers: UIntArray) {
    return buffers.withSignedArray(0, n) { array ->
        GLES20.glDeleteBuffers(n, array, 0)
    }
}

fun glDeleteFramebuffers(n: Int, framebuffers: UIntArray) {
    return framebuffers.withSignedArray(0, n) { array ->
        GLES20.glDeleteFramebuffers(n, array, 0)
    }
}

fun glDeleteProgram(program: UInt) {
    GLES20.glDeleteProgram(program.toInt())
}

fun glDeleteShader(shader: UInt) {
    GLES20.glDeleteShader(shader.toInt())
}

fun glDeleteTextures(n: Int, textures: UIntArray) {
    return textures.withSignedArray(0, n) { array ->
        GLES20.glDeleteTextures(n, array, 0)
    }
}

fun glDisableVertexAttribArray(index: UInt) {
    GLES20.glDisableVertexAttribArray(index.toInt())
}

fun glDrawArrays(mode: UInt, first: Int, count: Int) {
    GLES20.glDrawArrays(mode.toInt(), first, count)
}

fun glDrawElements(mode: UInt, count: Int, type: UInt, indices: Buffer) {
    GLES20.glDrawElements(mode.toInt(), count, type.toInt(), indices)
}

fun glEnableVertexAttribArray(index: UInt) {
    GLES20.glEnableVertexAttribArray(index.toInt())
}

fun glFramebufferTexture2D(target: UInt, attachment: UInt, textarget: UInt, texture: UInt, level: Int) {
    GLES20.glFramebufferTexture2D(target.toInt(), attachment.toInt(), textarget.toInt(), texture.toInt(), level)
}

/**
 * Generated names land in the signed copy and are written back into buffers[0 until n] as UInt, so
 * buffers must hold at least n entries.
 */
fun glGenBuffers(n: Int, buffers: UIntArray) {
    return buffers.withSignedArray(0, n) { array ->
        GLES20.glGenBuffers(n, array, 0)
    }
}

fun glGenFramebuffers(n: Int, framebuffers: UIntArray) {
    return framebuffers.withSignedArray(0, n) { array ->
        GLES20.glGenFramebuffers(n, array, 0)
    }
}

fun glGenTextures(n: Int, textures: UIntArray) {
    return textures.withSignedArray(0, n) { array ->
        GLES20.glGenTextures(n, array, 0)
    }
}

fun glGetAttribLocation(program: UInt, name: String): Int {
    return GLES20.glGetAttribLocation(program.toInt(), name)
}

fun glGetError(): UInt {
    return GLES20.glGetError().toUInt()
}

/**
 * Writes into params starting at index 0, so params must fit every value pname returns, for
 * example four ints for GL_VIEWPORT.
 */
fun glGetIntegerv(pname: UInt, params: IntArray) {
    return GLES20.glGetIntegerv(pname.toInt(), params, 0)
}

/**
 * Nullable because the platform binding returns a Java String that carries no nullability
 * information.
 */
fun glGetProgramInfoLog(program: UInt): String? {
    return GLES20.glGetProgramInfoLog(program.toInt())
}

/**
 * Stores the queried value in result[0], for example GL_TRUE after a successful link when pname is
 * GL_LINK_STATUS.
 */
fun glGetProgramiv(program: UInt, pname: UInt, result: IntArray) {
    return GLES20.glGetProgramiv(program.toInt(), pname.toInt(), result, 0)
}

fun glGetShaderInfoLog(shader: UInt): String? {
    return GLES20.glGetShaderInfoLog(shader.toInt())
}

fun glGetShaderiv(shader: UInt, pname: UInt, result: IntArray) {
    return GLES20.glGetShaderiv(shader.toInt(), pname.toInt(), result, 0)
}

fun glGetUniformLocation(program: UInt, name: String): Int {
    return GLES20.glGetUniformLocation(program.toInt(), name)
}

fun glLinkProgram(program: UInt) {
    GLES20.glLinkProgram(program.toInt())
}

fun glShaderSource(shader: UInt, source: String) {
    GLES20.glShaderSource(shader.toInt(), source)
}

/**
 * pixels may be null, which allocates the texture level without uploading any data.
 */
fun glTexImage2D(target: UInt, level: Int, internalformat: UInt, width: Int, height: Int, border: Int, format: UInt, type: UInt, pixels: Buffer?) {
    GLES20.glTexImage2D(target.toInt(), level, internalformat.toInt(), width, height, border, format.toInt(), type.toInt(), pixels)
}

fun glTexParameterf(target: UInt, pname: UInt, param: Float) {
    GLES20.glTexParameterf(target.toInt(), pname.toInt(), param)
}

fun glTexParameteri(target: UInt, pname: UInt, param: Int) {
    GLES20.glTexParameteri(target.toInt(), pname.toInt(), param)
}

/**
 * Reads from the FloatBuffer's current position, so a buffer that was just filled must be rewound
 * first.
 */
fun glUniform4fv(location: Int, count: Int, value: FloatBuffer) {
    GLES20.glUniform4fv(location, count, value)
}

fun glUniformMatrix4fv(location: Int, count: Int, transpose: Boolean, value: FloatBuffer) {
    GLES20.glUniformMatrix4fv(location, count, transpose, value)
}

fun glUseProgram(program: UInt) {
    GLES20.glUseProgram(program.toInt())
}

fun glVertexAttribPointer(index: UInt, size: Int, type: UInt, normalized: Boolean, stride: Int, pointer: Buffer) {
    GLES20.glVertexAttribPointer(index.toInt(), size, type.toInt(), normalized, stride, pointer)
}

// Hands a signed copy of the array to GLES, then writes entries start until start + count back.
private inline fun <T> UIntArray.withSignedArray(start: Int, count: Int, block: (IntArray) -> T): T {
    // Sized to the whole array rather than to count, so GLES can index it with the same offset 0
    // the callers pass.
    val newArray = IntArray(size) { this[it].toInt() }
    val result = block(newArray)
    // Example: for a UIntArray of size 3 with start 0 and count 2, all three entries are copied
    // but only indices 0 and 1 are written back, leaving index 2 untouched.
    for (index in start until start + count) {
        this[index] = newArray[index].toUInt()
    }
    return result
}

/**
 * FloatArray overload that reads from offset 0, so value must hold at least count times four
 * floats.
 */
fun glUniform4fv(location: Int, count: Int, value: FloatArray) {
    GLES20.glUniform4fv(location, count, value, 0)
}

/**
 * Reads count 4x4 matrices of 16 floats each from offset 0 of value.
 */
fun glUniformMatrix4fv(location: Int, count: Int, transpose: Boolean, value: FloatArray) {
    GLES20.glUniformMatrix4fv(location, count, transpose, value, 0)
}
