/*
 * Twenty-eight flag constants, with names kept exactly as written, including lower-case b2 to b6;
 * valueOf is case-sensitive.
 */
package cz.pelvalin.fortuna.model.statistics.competition.table;

public enum RankFlag {
    LM,
    CL,
    AFC,
    TIT,
    CAF,
    GA,
    GB,
    GC,
    GD,
    GI,
    GII,
    UP,
    EHF,
    PO,
    LMQ,
    CLQ,
    BPO,
    b2,
    b3,
    b4,
    b5,
    b6,
    BRplus,
    EL,
    ELQ,
    ELB,
    BRminus,
    S
}
