package unnamed;

/**
 * Object identifiers under the 2.16.840.1.101.3.4 arc.
 */

public interface EncryptionOids {

    /**
     * Interface fields are implicitly public static final, so each identifier is built once, when
     * the interface is initialized. Within a group, only the last arc tells constants apart.
     */
    ObjectIdentifier hashOid2_1 = new ObjectIdentifier("2.16.840.1.101.3.4.2.1");
    ObjectIdentifier hashOid2_2 = new ObjectIdentifier("2.16.840.1.101.3.4.2.2");
    ObjectIdentifier hashOid2_3 = new ObjectIdentifier("2.16.840.1.101.3.4.2.3");
    ObjectIdentifier hashOid2_4 = new ObjectIdentifier("2.16.840.1.101.3.4.2.4");

    /**
     * The groups under arc 1 start at 1, 21 and 41. The dotted strings are matched as written, so
     * every digit must stay exact.
     */
    ObjectIdentifier aesOid1_1 = new ObjectIdentifier("2.16.840.1.101.3.4.1.1");
    ObjectIdentifier aesOid1_2 = new ObjectIdentifier("2.16.840.1.101.3.4.1.2");
    ObjectIdentifier aesOid1_3 = new ObjectIdentifier("2.16.840.1.101.3.4.1.3");
    ObjectIdentifier aesOid1_4 = new ObjectIdentifier("2.16.840.1.101.3.4.1.4");
    ObjectIdentifier aesOid1_5 = new ObjectIdentifier("2.16.840.1.101.3.4.1.5");

    ObjectIdentifier aesOid1_21 = new ObjectIdentifier("2.16.840.1.101.3.4.1.21");
    ObjectIdentifier aesOid1_22 = new ObjectIdentifier("2.16.840.1.101.3.4.1.22");
    ObjectIdentifier aesOid1_23 = new ObjectIdentifier("2.16.840.1.101.3.4.1.23");
    ObjectIdentifier aesOid1_24 = new ObjectIdentifier("2.16.840.1.101.3.4.1.24");
    ObjectIdentifier aesOid1_25 = new ObjectIdentifier("2.16.840.1.101.3.4.1.25");

    ObjectIdentifier aesOid1_41 = new ObjectIdentifier("2.16.840.1.101.3.4.1.41");
    ObjectIdentifier aesOid1_42 = new ObjectIdentifier("2.16.840.1.101.3.4.1.42");
    ObjectIdentifier aesOid1_43 = new ObjectIdentifier("2.16.840.1.101.3.4.1.43");
    ObjectIdentifier aesOid1_44 = new ObjectIdentifier("2.16.840.1.101.3.4.1.44");
    ObjectIdentifier aesOid1_45 = new ObjectIdentifier("2.16.840.1.101.3.4.1.45");
}
