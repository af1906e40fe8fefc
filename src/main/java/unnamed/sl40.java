package unnamed;

/**
 * Interface with two accessors: zza returns an xk40 and zzb an ol40.
 */
public interface sl40 {
    xk40 zza();
    ol40 zzb();
}
