/*
 * Shared ASN.1 object identifier constants from Bouncy Castle, built once when the interface is
 * initialised and usable from any class that names or implements it. Interface fields are
 * implicitly public, static and final.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Object identifiers under the 2.16.840.1.101.3.4 arc.
 */

public interface EncryptionOids {

    /**
     * ASN1ObjectIdentifier checks the dotted string when it is constructed, so a malformed value
     * would fail during interface initialisation. Each name ends with the last two arcs of its
     * value.
     */
    ASN1ObjectIdentifier hashOid2_1 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.2.1");
    ASN1ObjectIdentifier hashOid2_2 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.2.2");
    ASN1ObjectIdentifier hashOid2_3 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.2.3");
    ASN1ObjectIdentifier hashOid2_4 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.2.4");

    /**
     * Three groups follow, ending in 1.1 to 1.5, 1.21 to 1.25 and 1.41 to 1.45; keep each name
     * suffix matching its arcs when adding one.
     */
    ASN1ObjectIdentifier aesOid1_1 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.1");
    ASN1ObjectIdentifier aesOid1_2 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.2");
    ASN1ObjectIdentifier aesOid1_3 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.3");
    ASN1ObjectIdentifier aesOid1_4 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.4");
    ASN1ObjectIdentifier aesOid1_5 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.5");

    ASN1ObjectIdentifier aesOid1_21 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.21");
    ASN1ObjectIdentifier aesOid1_22 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.22");
    ASN1ObjectIdentifier aesOid1_23 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.23");
    ASN1ObjectIdentifier aesOid1_24 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.24");
    ASN1ObjectIdentifier aesOid1_25 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.25");

    ASN1ObjectIdentifier aesOid1_41 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.41");
    ASN1ObjectIdentifier aesOid1_42 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.42");
    ASN1ObjectIdentifier aesOid1_43 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.43");
    ASN1ObjectIdentifier aesOid1_44 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.44");
    ASN1ObjectIdentifier aesOid1_45 = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.45");
}
