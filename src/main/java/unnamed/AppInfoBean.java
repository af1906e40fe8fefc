/*
 * Plain data holder of boxed app and account fields; every field is public, mutable and may be
 * null.
 */
package unnamed;

public final class AppInfoBean {
    public Integer code;
    public Integer version;
    public String token;
    public Boolean isActive;
    public Boolean isTrial;
    public Boolean isPaid;
    public String name;
    public String phone;
    public String email;
    public String address;
    public Region region;
    
}
