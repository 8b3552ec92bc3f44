package melnotro.aggregate;

/**
 * The accepted ticket's aggregate that TicketDetailPresenter.bind takes. Written from its caller:
 * the presenter does not read it, so it has no members.
 */
public final class AggregateDto {
}
