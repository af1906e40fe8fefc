/*
 * A contact record held as mutable private fields that Gson maps to JSON keys such as is_pinned
 * and create_time. Construction fills every field from the constructor arguments and then calls
 * initialize(). Reads go through explicit getters. Only name, photo, email, phone, remark and num
 * have setters here, and none of those setters changes version or updateTime. Equality and hashing
 * cover all fourteen fields.
 */
package unnamed

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Each parameter only seeds the matching property below. id defaults to a fresh
 * IdGenerator2.generate() value on each construction, and uid has no default, so every caller must
 * supply it.
 */
class ContactEditorHolder(
    id: String = IdGenerator2.generate(),
    uid: String,
    version: Int = 1,
    name: String = "",
    photo: String = "",
    email: String? = null,
    phone: String? = null,
    remark: String? = null,
    num: Int = 0,
    isPinned: Boolean = false,
    isArchived: Boolean = false,
    pinTime: Date? = null,
    createTime: Date? = null,
    updateTime: Date? = null
) : ContentItem() {
    /**
     * Stored as contactId but serialized under the key id; getId and isPlaceholder both read this
     * field.
     */
    @SerializedName("id")
    private var contactId: String = id

    @SerializedName("uid")
    private var uid: String = uid

    @SerializedName("version")
    override var version: Int = version

    @SerializedName("name")
    private var name: String = name

    @SerializedName("photo")
    private var photo: String = photo

    @SerializedName("email")
    private var email: String? = email

    @SerializedName("phone")
    private var phone: String? = phone

    @SerializedName("remark")
    private var remark: String? = remark

    @SerializedName("num")
    private var num: Int = num

    @SerializedName("is_pinned")
    private var pinned: Boolean = isPinned

    @SerializedName("is_archived")
    private var archived: Boolean = isArchived

    @SerializedName("pin_time")
    private var pinTime: Date? = pinTime

    @SerializedName("create_time")
    override var createTime: Date? = createTime

    @SerializedName("update_time")
    override var updateTime: Date? = updateTime

    /**
     * Placed after every property initializer because Kotlin runs initializers and init blocks in
     * declaration order; moving it higher would run initialize() before these fields are assigned.
     */
    init {
        initialize()
    }

    // An id of "0" marks a contact that has no real record yet.
    val isPlaceholder: Boolean
        get() = contactId == "0"

    override fun getId(): String {
        return contactId
    }

    override fun getUid(): String {
        return uid
    }

    fun getName(): String {
        return name
    }

    fun getPhoto(): String {
        return photo
    }

    fun getEmail(): String? {
        return email
    }

    fun getPhone(): String? {
        return phone
    }

    fun getRemark(): String? {
        return remark
    }

    fun getNum(): Int {
        return num
    }

    fun getPinned(): Boolean {
        return pinned
    }

    fun getArchived(): Boolean {
        return archived
    }

    fun getPinTime(): Date? {
        return pinTime
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setPhoto(photo: String) {
        this.photo = photo
    }

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun setRemark(remark: String?) {
        this.remark = remark
    }

    fun setNum(num: Int) {
        this.num = num
    }

    /**
     * Compares all fourteen fields, so two holders with the same id are still unequal if, say, one
     * has version 1 and the other version 2, or their updateTime differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactEditorHolder) return false
        if (contactId != other.contactId) return false
        if (uid != other.uid) return false
        if (version != other.version) return false
        if (name != other.name) return false
        if (photo != other.photo) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (remark != other.remark) return false
        if (num != other.num) return false
        if (pinned != other.pinned) return false
        if (archived != other.archived) return false
        if (pinTime != other.pinTime) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        return true
    }

    /**
     * Combines the same fields as equals with the multiplier 31, so equal holders get equal
     * hashes; Int fields are added directly and a null field adds 0. Because the setters change
     * hashed fields, a holder kept in a hash-based set or map key must not be edited while stored
     * there.
     */
    override fun hashCode(): Int {
        var result = contactId.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + version
        result = 31 * result + name.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        result = 31 * result + num
        result = 31 * result + pinned.hashCode()
        result = 31 * result + archived.hashCode()
        result = 31 * result + (pinTime?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        return result
    }

    /**
     * The text begins with ContactRecord and labels the pinned and archived fields as isPinned and
     * isArchived.
     */
    override fun toString(): String {
        return "ContactRecord(id=$contactId, uid=$uid, version=$version, name=$name, photo=$photo, email=$email, " +
            "phone=$phone, remark=$remark, num=$num, isPinned=$pinned, isArchived=$archived, pinTime=$pinTime, " +
            "createTime=$createTime, updateTime=$updateTime)"
    }
}
