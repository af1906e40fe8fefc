package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

// 数据类：笔记详情图片数据，包含笔记 ID、图片 ID 列表、图片 URI 列表、音频数据
data class NoteDetailImages(
    // 构造函数参数：noteId 笔记 ID 字符串
    override val noteId: String,
    // 构造函数参数：imageIds 图片 ID 字符串列表
    val imageIds: List<String>,
    // 构造函数参数：图片 URI 列表
    val imageUris: List<Uri>,
    // 构造函数参数：音频数据（可空，表示无音频）
    val audio: NoteDetailAudio?,
    // 构造函数参数：是否可编辑
    val editable: Boolean,
) : NoteReference(noteId) {           // 继承：NoteReference（由其实现 Parcelable 接口）
    // 伴生对象：CREATOR
    companion object {
        // Parcelable CREATOR 常量字段
        @JvmField val CREATOR: Parcelable.Creator<NoteDetailImages> = object : Parcelable.Creator<NoteDetailImages> {
            // 重写方法：从 Parcel 中恢复 NoteDetailImages 对象
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = NoteDetailImages(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                // 循环：重复 parcel.readInt() 次，读取图片 URI
                List(parcel.readInt()) {
                    // The read order must match writeToParcel exactly. That order is noteId,
                    // imageIds, the URI count and each URI, the audio marker and audio, then the
                    // editable flag.
                    parcel.readParcelable<Uri>(NoteDetailImages::class.java.classLoader)
                } as List<Uri>,
                if (parcel.readInt() == 0) null else NoteDetailAudio.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
            )
            // 创建指定大小的数组
            override fun newArray(size: Int): Array<NoteDetailImages?> = arrayOfNulls(size)
        }
    }
    // 重写方法：描述 Parcelable 对象的内容类型
    override fun describeContents(): Int = 0
    // 重写方法：将 NoteDetailImages 对象序列化到 Parcel 中
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(noteId)
        parcel.writeStringList(imageIds)
        // 写入图片 URI 数量及每个 URI
        parcel.writeInt(imageUris.size)
        imageUris.forEach { parcel.writeParcelable(it, flags) }
        // 判断：如果 audio 为空
        if (audio == null) {
            // The 0/1 marker tells createFromParcel whether audio fields follow.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Audio is written inline, without a class header. It is therefore read back directly
            // through NoteDetailAudio.CREATOR.
            audio.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (editable) 1 else 0)
    }
}
